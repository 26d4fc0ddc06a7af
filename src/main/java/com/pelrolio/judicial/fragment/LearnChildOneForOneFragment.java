/*
 * Shows the one-to-one tutoring time slots of a class for a chosen date and teacher, and lets the
 * user book or cancel a slot. On first visibility it creates the presenter and loads the dates and
 * teachers. The getDateAndTeachers callback fills both pickers, selects the first teacher and asks
 * for that teacher's slot list, which arrives in getServiceList. Booking and cancelling pass the
 * clicked row's position to the presenter. The getService and cancelService callbacks flip that
 * row's status in place and refresh the remaining-count line. currentDate and currentTeacherId
 * hold the current query and are reused on every reload.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.OneForOneRvAdapter;
import com.pelrolio.judicial.entity.MyOneForOneEntity;
import com.pelrolio.judicial.entity.OneForOneDateTeacherEntity;
import com.pelrolio.judicial.entity.OneForOneEntity;
import com.pelrolio.judicial.entity.OneForOneGetServiceEntity;
import com.pelrolio.judicial.presenter.OneForOnePresenter;
import com.pelrolio.judicial.presenter.impl.OneForOnePresenterImpl;
import com.pelrolio.judicial.utils.LearnYyCountUtil;
import com.pelrolio.judicial.view.LearnOneForOneView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.DateSelector;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.library.widgets.TeacherSelector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类名:LearnChildOneForOneFragment
 * 描述:1v1服务
 */
public class LearnChildOneForOneFragment extends BaseFragment implements LearnOneForOneView, View.OnClickListener, BaseRecycleViewAdapter.ItemClickListener {

    private TextView tvNum;
    private TextView tvDateText;
    private TextView tvDate;
    private TextView tvTeacher;
    private TextView tvTeacherText;
    private RecyclerView recyclerView;
    private LinearLayout llTeacher;
    private View teacherLine;
    private LinearLayout llEmpty;

    /**
     * Read from the "classId" argument in initViewsAndEvents and sent with every presenter request
     * and count lookup.
     */
    private String classId;
    /**
     * The date in "yyyy-MM-dd" form used for presenter queries; it starts as today and is replaced
     * by the date picker's choice.
     */
    private String currentDate;
    /**
     * Stays null until the first teacher list arrives, so the onUserVisible reload before that
     * passes null; set to "" when there are no teachers.
     */
    private String currentTeacherId;

    private OneForOnePresenter presenter;

    //时间选择器
    private DateSelector dateSelector;
    /**
     * Filled only by the first non-null date/teacher response; later responses keep this list so
     * the picker's dates are not reset.
     */
    private List<String> dateList;
    private OneForOneRvAdapter adapter;
    //老师选择器
    private TeacherSelector teacherSelector;
    /**
     * Backs the teacher picker by index: position i in teacherList is the name of
     * teacherBeans.get(i).
     */
    private List<OneForOneDateTeacherEntity.TeacherListBean> teacherBeans;
    private List<String> teacherList = new ArrayList<>();

    /**
     * Shared with the adapter, which was built on this same list, so it is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<OneForOneEntity> dataList = new ArrayList<>();

    /**
     * Only the class id goes into the argument Bundle, so it is restored from there in
     * initViewsAndEvents.
     */
    public static LearnChildOneForOneFragment getInstance(String name, String classId) {
        LearnChildOneForOneFragment fragment = new LearnChildOneForOneFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_learn_one_for_one;
    }

    @Override
    protected void initViewsAndEvents() {
        classId = getArguments().getString("classId");
        tvNum = view.findViewById(R.id.tv_num);
        tvDateText = view.findViewById(R.id.tv_date_text);
        tvDate = view.findViewById(R.id.tv_date);
        tvTeacher = view.findViewById(R.id.tv_teacher);
        llTeacher = view.findViewById(R.id.ll_teacher);
        teacherLine = view.findViewById(R.id.teacher_line);
        tvTeacherText = view.findViewById(R.id.tv_teacher_text);
        recyclerView = view.findViewById(R.id.recycler_view);
        llEmpty = view.findViewById(R.id.ll_empty);

        tvDate.setOnClickListener(this);
        tvTeacher.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OneForOneRvAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        // Clicks are routed to onItemClicked only for the tv_yy child of a row, not for the whole
        // row.
        adapter.setOnItemClickListener(R.id.tv_yy, this);

        initDateSelector();
        initTeacherSelector();

        // The label shows today as "年/月/日" text, while currentDate holds the same day as "-"
        // separated text for requests.
        tvDateText.setText(getCurrentDay(true, null, null, null));
        currentDate = getCurrentDay(false, null, null, null);
    }

    @Override
    public void onClick(View v) {
        // Both pickers open only when isFastDoubleShake() returns true; otherwise the click is
        // dropped.
        if (isFastDoubleShake()) {
            int id = v.getId();
            if (id == R.id.tv_date) {
                if (dateSelector != null) {
                    dateSelector.show();
                }
            } else if (id == R.id.tv_teacher) {
                if (teacherSelector != null) {
                    teacherSelector.show();
                }
            }
        }
    }

    /**
     * Acts on the row's status: "0" only shows a toast, "1" asks to book and "2" asks to cancel.
     * The position is captured for the async callbacks and comes back in getService or
     * cancelService.
     */
    @Override
    public void onItemClicked(View view, final int position) {
        if (isFastDoubleShake()) {
            final OneForOneEntity entity = dataList.get(position);

            if (TextUtils.equals(entity.getStatus(), "0")) {
                showToast("已停约");
            } else if (TextUtils.equals(entity.getStatus(), "1")) {
                Dialog2023.showCurrencyDialog(mContext, "您确定预约本次时间吗？", "取消", "确定", new Dialog2023.DialogClickListener() {
                    @Override
                    public void confirm() {
                        if (presenter != null)
                            presenter.getService(TAG_LOG, classId, entity.getId(), position);
                    }

                    @Override
                    public void cancel() {
                    }
                });
            } else if (TextUtils.equals(entity.getStatus(), "2")) {
                // The cancel request is sent from the cancel() callback of this dialog; its
                // confirm() does nothing.
                Dialog2023.showCurrencyDialog(mContext, "是否确定取消预约?\n取消三次扣除一次服务次数", "是", "否", new Dialog2023.DialogClickListener() {
                    @Override
                    public void confirm() {
                    }

                    @Override
                    public void cancel() {
                        if (presenter != null)
                            presenter.cancelService(TAG_LOG, entity.getBookingId(), position);
                    }
                });
            }
        }
    }

    /**
     * Reloads only the slot list for the current date and teacher, not the dates or teachers, and
     * refreshes the remaining count.
     */
    @Override
    protected void onUserVisible() {
        if (presenter != null)
            presenter.loadServiceList(TAG_LOG, classId, currentDate, currentTeacherId);
        setYyCount();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.rl_root);
    }

    /**
     * Runs the first full load. Later visibility changes go through onUserVisible instead.
     */
    @Override
    protected void onFirstUserVisible() {
        initData();
        setYyCount();
    }

    private void setYyCount() {
        LearnYyCountUtil.getCount(mContext, classId, new LearnYyCountUtil.GetCountListener() {
            @Override
            public void getCount(String countStr) {
                // The count must be an integer string, and a negative value is shown as 0; for
                // example "-2" displays as 0.
                tvNum.setText("您的1V1服务剩余次数：" + Math.max((Integer.parseInt(countStr)), 0));
            }
        });
    }

    private void initData() {
        // The presenter is created only once, so repeated calls reuse it.
        if (presenter == null) {
            presenter = new OneForOnePresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tvNum != null) {
                // A zero delay still posts the load to the view's message queue, so it runs after
                // the current call returns instead of right away.
                tvNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadDateAndTeachers(TAG_LOG, classId, currentDate);
                    }
                }, 0);
            }
        } else {
            // When offline, an error view is shown; its retry reloads only if the network is
            // connected by then.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext))
                        presenter.loadDateAndTeachers(TAG_LOG, classId, currentDate);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // The retry repeats the date/teacher load, which also reloads the slot list for the first
        // teacher.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadDateAndTeachers(TAG_LOG, classId, currentDate);
            }
        });
    }

    @Override
    public void getDateAndTeachers(OneForOneDateTeacherEntity entity) {
        if (entity != null) {
            //获取可选时间列表
            if (dateList == null) {
                dateList = entity.getDateList();
                if (dateSelector != null) {
                    dateSelector.setData(dateList);
                }
            }
            //获取可选老师列表
            this.teacherBeans = entity.getTeacherList();
            teacherList.clear();
            if (teacherBeans != null && teacherBeans.size() > 0) {
                //有可选老师
                llTeacher.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                // With exactly one teacher the picker trigger and its divider are hidden, since
                // there is nothing to choose.
                if (teacherBeans.size() == 1) {
                    teacherLine.setVisibility(View.GONE);
                    tvTeacher.setVisibility(View.GONE);
                } else {
                    teacherLine.setVisibility(View.VISIBLE);
                    tvTeacher.setVisibility(View.VISIBLE);
                }
                // Each new teacher list resets the selection to its first entry, even if another
                // teacher was picked before.
                currentTeacherId = teacherBeans.get(0).getTeacherId();
                tvTeacherText.setText(teacherBeans.get(0).getTeacherName());
                if (presenter != null)
                    presenter.loadServiceList(TAG_LOG, classId, currentDate, currentTeacherId);

                for (int i = 0; i < teacherBeans.size(); i++) {
                    teacherList.add(teacherBeans.get(i).getTeacherName());
                }
            } else {
                //无可选老师
                llTeacher.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);

                // With no teachers, no slot list is requested and the empty view replaces the
                // list.
                currentTeacherId = "";
            }
            if (teacherSelector != null) {
                // The picker always gets the rebuilt names; with no teachers it gets an empty
                // list.
                teacherSelector.setPicker(teacherList);
            }
        }
    }

    @Override
    public void getServiceList(ArrayList<OneForOneEntity> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        if (adapter != null) {
            // An empty result gives a last position of -1.
            adapter.setLastPosition(dataList.size() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getService(OneForOneGetServiceEntity entity) {
        if (entity != null) {
            // The returned position is the index captured at click time. That row gets the new
            // booking id and status "2", the booked state that onItemClicked treats as
            // cancellable.
            dataList.get(entity.getPosition()).setBookingId(entity.getBookingId());
            dataList.get(entity.getPosition()).setStatus("2");
            if (adapter != null) {
                adapter.notifyItemChanged(entity.getPosition());
            }
        }
        // The count is refreshed even when the response entity is null.
        setYyCount();
    }

    @Override
    public void getMyServiceList(ArrayList<MyOneForOneEntity> list) {

    }

    @Override
    public void cancelService(int position) {
        // Sets the row back to "1" so the next tap offers booking again.
        dataList.get(position).setStatus("1");
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        setYyCount();
    }

    private void initDateSelector() {
        dateSelector = new DateSelector(mContext);
        dateSelector.setOnCertainClickListener(new DateSelector.OnCertainClickListener() {
            @Override
            public void certainClick(String date) {
                // A new date reloads the teachers as well as the slots, because getDateAndTeachers
                // resets the teacher and then requests the list.
                currentDate = date;
                tvDateText.setText(getCurrentDay(date));
                if (presenter != null)
                    presenter.loadDateAndTeachers(TAG_LOG, classId, currentDate);
            }
        });
    }

    private void initTeacherSelector() {
        teacherSelector = new TeacherSelector(mContext);
        teacherSelector.setTextColorCenter(Color.parseColor("#434343"));
        teacherSelector.setTextColorOut(Color.parseColor("#999999"));
        teacherSelector.setDividerColor(Color.parseColor("#f5f5f5"));
        teacherSelector.setTitle("选择老师");
        teacherSelector.setOnCertainClickListener(new TeacherSelector.OnCertainClickListener() {
            @Override
            public void certainClick(int position) {
                // The picker index maps straight into teacherBeans, whose order matches
                // teacherList.
                tvTeacherText.setText(teacherBeans.get(position).getTeacherName());
                currentTeacherId = teacherBeans.get(position).getTeacherId();
                if (presenter != null)
                    presenter.loadServiceList(TAG_LOG, classId, currentDate, currentTeacherId);
            }
        });
    }

    /**
     * 获取日期字符串，未传入的年、月、日取当前日期
     */
    private String getCurrentDay(boolean isTip, String year, String month, String day) {
        if (TextUtils.isEmpty(year)) {
            year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        if (TextUtils.isEmpty(month)) {
            month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        if (TextUtils.isEmpty(day)) {
            day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        return isTip ? year + "年" + month + "月" + day + "日" : year + "-" + month + "-" + day;
    }

    /**
     * Converts a picker date such as "yyyy-MM-dd" into "yyyy年MM月dd日" for the label. Input that
     * does not parse returns "".
     */
    public String getCurrentDay(String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = "";
        try {
            Date timeDate = timeFormat.parse(dateStr);
            dateString = simpleDateFormat.format(timeDate);
        } catch (ParseException e) {
            return "";
        }
        return dateString;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
