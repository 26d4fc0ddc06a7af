/*
 * Shows one student's attendance by month and day: a calendar marks the dates returned for the
 * displayed month, and a list shows the records of the selected day. Each month load (initData,
 * which also runs again when the calendar page changes) fills in the name, score and marks, then
 * requests the selected day's records only if that day lies in the displayed month. Tapping a date
 * requests that day directly. All requests go through the shared view model, whose LiveData
 * observers hide the loading dialog and update the views, and studentId plus selectedDay carry the
 * state between these steps.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseVBActivity;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.databinding.MineActivityAttendanceLogBinding;
import com.pelrolio.minecomponent.entity.AttendanceStudentDayBean;
import com.pelrolio.minecomponent.viewmodel.AttendanceViewModule;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

/**
 * @description：考勤记录
 */
public class AttendanceLogActivity extends BaseVBActivity<MineActivityAttendanceLogBinding, AttendanceViewModule> {

    /**
     * Built with no data; rows arrive later through setNewData in the day observer.
     */
    private AttendanceLogAdapter adapter;
    /**
     * Read from the "studentId" extra, or an empty string when the key is absent; sent with every
     * month and day request.
     */
    private String studentId;
    /**
     * Date string of the day last tapped, starting as the calendar's current day. Its first seven
     * characters are compared with the month parameter, so it must hold at least seven characters
     * or substring throws.
     */
    private String selectedDay;

    @Override
    protected MineActivityAttendanceLogBinding getViewBinding() {
        return MineActivityAttendanceLogBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<AttendanceViewModule> getViewModel() {
        return AttendanceViewModule.class;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        studentId = extras.getString("studentId", "");
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("考勤记录");
        /*RecyclerView*/
        adapter = new AttendanceLogAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // Shown by the adapter whenever the day list is empty.
        View view = View.inflate(this, R.layout.adapter_empty_view, null);
        adapter.setEmptyView(view);

        /*Calendar*/
        binding.myCalendar.setCurrentDayBgColor(R.drawable.calenday_select_fedeba);
        binding.myCalendar.setCurrentDayTextColor(Color.parseColor("#FF7D00"));

        // Previous-month button; the calendar's page change then fires the date-changed listener
        // below, which reloads the data.
        binding.ibLast.setOnClickListener(view1 -> {
            /*上个月*/
            binding.myCalendar.setIntervalData(1,31,R.color.transparent,R.color.transparent,R.color.transparent);
            binding.myCalendar.lastMonth();
        });

        binding.ibNext.setOnClickListener(view1 -> {
            binding.myCalendar.setIntervalData(1,31,R.color.transparent,R.color.transparent,R.color.transparent);
            binding.myCalendar.nextMonth();
        });

        // Shows the loading dialog and remembers the tapped day, so a later month reload can query
        // it again.
        binding.myCalendar.setOnCalendarClickListener((view1, year, month, day) -> {
            showDialogLoading();
            selectedDay = day;
            viewModel.getStudentDayInfo(studentId, day);
        });

        // Updates the heading and reloads the month's marks whenever the calendar turns to another
        // year or month.
        binding.myCalendar.setOnCalendarDateChangedListener((year, month) -> {
            binding.tvCurrentTime.setText(viewModel.getCurrentMonthText(String.valueOf(year), String.valueOf(month)));
            //翻页数据请求
            initData();
        });

        // Null arguments here, unlike the listener, which passes the displayed year and month.
        binding.tvCurrentTime.setText(viewModel.getCurrentMonthText(null, null));
        // The default selection is today, so the first month load also fetches today's records
        // when today is in the displayed month.
        selectedDay = viewModel.formatDate(binding.myCalendar.getThisDay());
    }

    @Override
    protected void initObserver() {
        viewModel.studentMonthLiveData.observe(this, studentMonthBean -> {
            hideDialogLoading();

            binding.tvName.setText(studentMonthBean.getStuName());
            binding.tvScore.setText(studentMonthBean.getScore());

            List<String> monthList = studentMonthBean.getMonthList();
            // Old marks are cleared first so dates from the previous month do not stay marked; a
            // null or empty list leaves the calendar unmarked.
            binding.myCalendar.removeAllMarks();
            if (!ObjectUtils.isEmpty(monthList)) {
                for (String date : monthList) {
                    binding.myCalendar.addMark(date, R.drawable.calendar_marker);
                }
            }
            // Compares the displayed month's parameter with the first seven characters of
            // selectedDay. For example, while browsing another month after tapping a day, no day
            // request is made and the list keeps its previous rows.
            String currentMonth = viewModel.getCurrentMonthParam(String.valueOf(binding.myCalendar.getCalendarYear()),
                    String.valueOf(binding.myCalendar.getCalendarMonth()));
            //对当前月的进行数据查询
            if (selectedDay.substring(0,7).equals(currentMonth)) {
                viewModel.getStudentDayInfo(studentId, selectedDay);
            }
        });

        // Replaces the whole list; the empty view appears when the result has no items.
        viewModel.studentDayLiveData.observe(this, list -> {
            hideDialogLoading();

            adapter.setNewData(list);
        });

        // Every failed request ends here, so the loading dialog is dismissed whichever call
        // failed.
        viewModel.errorMsg.observe(this, errorEntity -> {
            hideDialogLoading();
            ToastUtils.showShortToast(AppApplication.mContext, errorEntity.getMessage());
        });
    }

    @Override
    protected void initData() {
        // Reads the year and month the calendar shows now, so this serves both the first load and
        // every page turn.
        showDialogLoading();
        String currentMonth = viewModel.getCurrentMonthParam(String.valueOf(binding.myCalendar.getCalendarYear()),
                String.valueOf(binding.myCalendar.getCalendarMonth()));
        viewModel.getStudentMonthInfo(studentId, currentMonth);
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.recyclerView;
    }


    /**
     * Row adapter for one day's records, showing a time range and a coloured status tag.
     */
    static class AttendanceLogAdapter extends BaseQuickAdapter<AttendanceStudentDayBean, BaseViewHolder> {

        public AttendanceLogAdapter(@Nullable List<AttendanceStudentDayBean> data) {
            super(R.layout.mine_activity_attendance_log_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AttendanceStudentDayBean item) {
            // When both times are empty the line is blank; otherwise they are joined as "begin -
            // end".
            if (TextUtils.isEmpty(item.getBegin()) && TextUtils.isEmpty(item.getEnd())) {
                helper.setText(R.id.tv_time, "");
            } else {
                helper.setText(R.id.tv_time, item.getBegin() + " - " + item.getEnd());
            }

            TextView textView = helper.getView(R.id.tv_status);
            Drawable drawable;
            // A corner radius of 4 dp, converted to pixels, shared by all three tag backgrounds.
            int dp = DensityUtils.dip2px(mContext, 4);
            String state = item.getState();
            // State "0" gives a grey 未开始 (not started) tag and "1" a blue 正常 (normal) tag. Any
            // other value, including null, gives a red tag labelled 请假 (leave) for "5" and 异常
            // (abnormal) otherwise.
            if ("0".equals(state)) {
                drawable = new DrawableCreator.Builder().setSolidColor(Color.parseColor("#F5F5F5"))
                        .setCornersRadius(dp).build();
                textView.setText("未开始");
                textView.setTextColor(Color.parseColor("#666666"));
            } else if ("1".equals(state)) {
                drawable = new DrawableCreator.Builder().setSolidColor(Color.parseColor("#EEF5FE"))
                        .setCornersRadius(dp).build();
                textView.setText("正常");
                textView.setTextColor(Color.parseColor("#217FF3"));
            } else {
                drawable = new DrawableCreator.Builder().setSolidColor(Color.parseColor("#FEF0F0"))
                        .setCornersRadius(dp).build();
                textView.setText("5".equals(state) ? "请假" : "异常");
                textView.setTextColor(Color.parseColor("#F15555"));
            }
            // Each branch builds a drawable, so every bind sets text, colour and background
            // together and a recycled view never keeps another row's tag.
            textView.setBackground(drawable);
        }
    }
}
