/*
 * Lists, for a chosen day, the students whose attendance is flagged, with a calendar marking the
 * dates the server returns for the displayed month. The flow matches the student log screen but
 * without a student id. initData requests the month for the calendar's current page, and the month
 * observer marks dates and, when selectedDay is in that month, requests that day. Tapping a date
 * requests its day directly. The day observer shows a count line and fills the list, and the error
 * observer hides the loading dialog and shows the message.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseVBActivity;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.databinding.MineActivityAttendanceManagerBinding;
import com.pelrolio.minecomponent.entity.AttendanceBean;
import com.pelrolio.minecomponent.viewmodel.AttendanceViewModule;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.List;

/**
 * @description：考勤管理
 */
@RouteNode(path = "/AttendanceManagerActivity", desc = "考勤管理")
public class AttendanceManagerActivity extends BaseVBActivity<MineActivityAttendanceManagerBinding, AttendanceViewModule> {

    /**
     * Empty at first; filled by the day observer.
     */
    private AttendanceManagerAdapter adapter;
    /**
     * Last tapped date, defaulting to today. Its first seven characters decide whether a month
     * load also queries the day again, so it must hold at least seven characters.
     */
    private String selectedDay;

    @Override
    protected MineActivityAttendanceManagerBinding getViewBinding() {
        return MineActivityAttendanceManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<AttendanceViewModule> getViewModel() {
        return AttendanceViewModule.class;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("考勤管理");

        adapter = new AttendanceManagerAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        View view = View.inflate(this, R.layout.adapter_empty_view, null);
        adapter.setEmptyView(view);

        /*Calendar*/
        binding.myCalendar.setCurrentDayBgColor(R.drawable.calenday_select_fedeba);
        binding.myCalendar.setCurrentDayTextColor(Color.parseColor("#FF7D00"));

        // Previous month; the resulting page change fires the date-changed listener, which reloads
        // the data.
        binding.ibLast.setOnClickListener(view1 -> {
            /*上个月*/
            binding.myCalendar.setIntervalData(1,31,R.color.transparent,R.color.transparent,R.color.transparent);
            binding.myCalendar.lastMonth();
        });

        binding.ibNext.setOnClickListener(view1 -> {
            binding.myCalendar.setIntervalData(1,31,R.color.transparent,R.color.transparent,R.color.transparent);
            binding.myCalendar.nextMonth();
        });

        // The tapped date is kept so that a later return to its month queries it again once the
        // marks load.
        binding.myCalendar.setOnCalendarClickListener((view1, year, month, day) -> {
            showDialogLoading();
            selectedDay = day;
            viewModel.getAttendanceDayInfo(day);
        });

        // The heading and the month data follow each page turn.
        binding.myCalendar.setOnCalendarDateChangedListener((year, month) -> {
            binding.tvCurrentTime.setText(viewModel.getCurrentMonthText(String.valueOf(year), String.valueOf(month)));
            //翻页数据请求
            initData();
        });

        binding.tvCurrentTime.setText(viewModel.getCurrentMonthText(null, null));
        selectedDay = viewModel.formatDate(binding.myCalendar.getThisDay());
    }

    @Override
    protected void initObserver() {
        viewModel.attendanceMonthLiveData.observe(this, list -> {
            hideDialogLoading();

            // Marks are cleared before new ones are added so no date from the previous month stays
            // marked; a null or empty list leaves none.
            binding.myCalendar.removeAllMarks();
            if (!ObjectUtils.isEmpty(list)) {
                for (String date : list) {
                    binding.myCalendar.addMark(date, R.drawable.calendar_marker);
                }
            }

            // Example: with selectedDay in March while April is displayed, no day request is sent
            // and the list keeps March's rows.
            String currentMonth = viewModel.getCurrentMonthParam(String.valueOf(binding.myCalendar.getCalendarYear()),
                    String.valueOf(binding.myCalendar.getCalendarMonth()));
            //对当前月的进行数据查询
            if (selectedDay.substring(0,7).equals(currentMonth)) {
                viewModel.getAttendanceDayInfo(selectedDay);
            }
        });

        viewModel.attendanceDayLiveData.observe(this, bean -> {
            hideDialogLoading();

            // The count line is hidden when the count is zero or less; otherwise a count of 3
            // gives 共3名学员考勤异常 (3 students with abnormal attendance).
            binding.tvNum.setVisibility(bean.getCount() > 0 ? View.VISIBLE : View.GONE);
            binding.tvNum.setText(String.format("共%d名学员考勤异常", bean.getCount()));
            // Replacing the data shows the empty view when the day has no entries.
            adapter.setNewData(bean.getList());
        });

        viewModel.errorMsg.observe(this, errorEntity -> {
            hideDialogLoading();
            ToastUtils.showShortToast(AppApplication.mContext, errorEntity.getMessage());
        });
    }

    @Override
    protected void initData() {
        // Uses the year and month the calendar currently displays.
        showDialogLoading();
        String currentMonth = viewModel.getCurrentMonthParam(String.valueOf(binding.myCalendar.getCalendarYear()),
                String.valueOf(binding.myCalendar.getCalendarMonth()));
        viewModel.getAttendanceMonthInfo(currentMonth);
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading state covers the whole content area here, not just the list.
        return binding.llContent;
    }


    /**
     * Row adapter for flagged students, showing name, user name, score, time range and status.
     */
    static class AttendanceManagerAdapter extends BaseQuickAdapter<AttendanceBean.ListDTO, BaseViewHolder> {

        public AttendanceManagerAdapter(@Nullable List<AttendanceBean.ListDTO> data) {
            super(R.layout.mine_activity_attendance_manager_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AttendanceBean.ListDTO item) {
            helper.setText(R.id.tv_name, item.getStuName());
            helper.setText(R.id.tv_phone, item.getUserName());
            // Score with the 分 (points) suffix, so 85 becomes 85分.
            helper.setText(R.id.tv_score, item.getScore()+ "分");

            helper.setText(R.id.tv_record_time, getTime(item.getBegin()) + " - " + getTime(item.getEnd()));
            // There are only two labels: "5" shows 请假 (leave), and every other state, including
            // null, shows 异常 (abnormal).
            helper.setText(R.id.tv_status, "5".equals(item.getState()) ? "请假" : "异常");
        }

        /**
         * Null or empty times become an empty string, so a missing end gives "08:00 - " rather
         * than the text null.
         */
        private String getTime(String time) {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            return time;
        }
    }

}
