/*
 * Shows a month calendar of the user's courses and a list of the courses on the selected day.
 * Start-up reads today's date, requests both the month's day marks and today's list, then
 * registers observers on the view model's LiveData. Month results colour days on the calendar
 * grid, and day results replace the list shown by the adapter. The arrow buttons move the grid one
 * month and reload the marks through a debounce, while tapping a day sets nowDate and reloads its
 * list. Play, practice and review clicks save the class id under a key chosen by courseType before
 * navigating, and event 463 reloads the current day.
 */
package com.pelrolio.minecomponent.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineCourseListAdapter2023;
import com.pelrolio.minecomponent.entity.MineSubjectiveCalendarsEntity;
import com.pelrolio.minecomponent.utils.MineCourseUtils;
import com.pelrolio.minecomponent.utils.MinePracticeUtil;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineSubjectiveCalendarViewModel;
import com.pelrolio.minecomponent.widgets.MineCourseCalendar;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RouteNode(path = "/MineSubjectiveCalendar", desc = "课程日历")
public class MineSubjectiveCalendarActivity extends BaseActivity implements View.OnClickListener, MineCourseListAdapter2023.OnClickListenter {
    /**
     * Extras key for the screen title. It is read together with MineCourseActivity.TYPE in
     * getBundleExtras.
     */
    public static final String TITLE = "title";
    private MineCourseCalendar mineSubjectiveCalendar;
    private TextView mineSubjectiveCalendarCurrentDate;
    private ImageView mineSubjectiveCalendarToLastMonth;
    private ImageView mineSubjectiveCalendarToNextMonth;
    private RecyclerView mineSubjectiveRecyclerView;
    private MineCourseListAdapter2023 adapter;
    /**
     * Selected day as "yyyy-MM-dd". iniView sets it to today and day clicks replace it. It is the
     * argument of every day-list request.
     */
    private String nowDate = "";
    private String title;
    /**
     * The same list instance is handed to the adapter. Results clear and refill it in place, then
     * notify the adapter.
     */
    private List<MineCourseListEntity> dataList = new ArrayList<>();
    private MineSubjectiveCalendarViewModel viewModel;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values are read before initViewsAndEvents, so setTitle and the click handlers can
        // use them.
        title = extras.getString(TITLE);
        courseType = extras.getString(MineCourseActivity.TYPE);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_subjective_calendar_layout;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initViewsAndEvents() {
        // The view model must exist before initData and initModel, since both use it.
        viewModel = ViewModelProviders.of(this, null).get(MineSubjectiveCalendarViewModel.class);
        setTitle(title);
        // The order matters. Views are found first, iniView then sets nowDate and the adapter, and
        // initData sends requests that use both. Observers are attached after the requests;
        // LiveData still hands them values set before they were attached.
        findIds();
        iniView();
        initData();
        initModel();
        initClick();
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, errorObserver);
        // Both month and day results go to the same observer, which tells them apart with getType.
        viewModel.subjectMonth.observe(this, resultBeanObserver);
        viewModel.subjectDay.observe(this, resultBeanObserver);
    }

    private void initData() {
        loadSubjectiveCalendars();
        loadCurrentSubjective();
    }

    private void loadCurrentSubjective() {
        viewModel.getSubjectiveWithDate(nowDate);
    }

    private void loadSubjectiveCalendars() {
        // Pads single-digit months, so March gives "03" and the request key has the form
        // "yyyy-MM".
        String month = String.valueOf(mineSubjectiveCalendar.getCalendarMonth());
        if (month.length() == 1) {
            month = "0" + month;
        }
        viewModel.getSubjectiveCalendars(mineSubjectiveCalendar.getCalendarYear() + "-" + month);
    }

    private void initClick() {
        mineSubjectiveCalendarToLastMonth.setOnClickListener(this);
        mineSubjectiveCalendarToNextMonth.setOnClickListener(this);
        mineSubjectiveCalendar.setOnCalendarClickListener(new MineCourseCalendar.OnCalendarClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onCalendarClick(View view, int row, int col, String date) {
                try {
                    // The tapped date becomes the current day, so a later event 463 reloads this
                    // day rather than today.
                    nowDate = date;
                    loadCurrentSubjective();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private final Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
            // ccToken errors show a toast, while subjectDay errors replace the list area with an
            // error view. Any other type is only printed.
            String type = modelErrorEntity.getType();
            switch (type) {
                case "ccToken":
                    showToast(modelErrorEntity.getMessage());
                    break;
                case "subjectDay":
                    showError(modelErrorEntity.getMessage());
                    break;
                default:
                    System.out.println(modelErrorEntity.toString());
                    break;
            }
        }
    };

    private final Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean result) {
            String type = result.getType();
            switch (type) {
                case "subjectMonth":
                    // The two date lists are copied into arrays because setCalendarDayBgColor
                    // takes String[].
                    MineSubjectiveCalendarsEntity calendarsEntity = (MineSubjectiveCalendarsEntity) result.getData();
                    List<String> finishKb = calendarsEntity.getFinishKb();
                    List<String> myKb = calendarsEntity.getMyKb();
                    String[] days = new String[finishKb.size()];
                    String[] leaveDays = new String[myKb.size()];
                    for (int i = 0; i < finishKb.size(); i++) {
                        days[i] = finishKb.get(i);
                    }
                    for (int i = 0; i < myKb.size(); i++) {
                        leaveDays[i] = myKb.get(i);
                    }
                    // myKb days are painted with one drawable first, and finishKb days with the
                    // other drawable after that.
                    mineSubjectiveCalendar.setCalendarDayBgColor(leaveDays, R.drawable.mine_bg_oval_dfdfdf);
                    mineSubjectiveCalendar.setCalendarDayBgColor(days, R.drawable.mine_bg_oval_ff9c3c);

                    break;

                case "subjectDay":
                    List<MineCourseListEntity> listEntities = (List<MineCourseListEntity>) result.getData();
                    // An empty day shows a placeholder in the loading target. Otherwise
                    // toggleRestore brings the list back before it is refilled.
                    if (listEntities.size() == 0) {
                        showCustomTargetView("当前日期没有课程", R.mipmap.message_icon_empty);
                    } else {
                        toggleRestore();
                        dataList.clear();
                        dataList.addAll(listEntities);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Read from the extras. "3" and "4" choose which preference key stores the last class id;
     * other values store nothing.
     */
    private String courseType;

    @Override
    public void onPlayClick(MineCourseListEntity liveListBean) {
        // Flag "1" only shows a toast, so no preference is written and no navigation happens.
        if (TextUtils.equals(liveListBean.getFlag(), "1")) {
            showToast("暂未开始");
            return;
        }
        if (TextUtils.equals(courseType, "3")) {
            // The last class id is kept under a separate key for each course type. This block is
            // repeated in the practice and review handlers.
            SharePreferencesUtil.putPreferences("last_learn_course_id_ws", liveListBean.getClassId(), mContext);
        } else if (TextUtils.equals(courseType, "4")) {
            SharePreferencesUtil.putPreferences("last_learn_course_id_ms", liveListBean.getClassId(), mContext);
        }
        Bundle bundle = new Bundle();
        // The player screen receives the item's id, not its class id.
        bundle.putString(MineCoursePlayerListActivity.COURSE_ID, liveListBean.getId());
        readyGo(MineCoursePlayerListActivity.class, bundle);
    }

    @Override
    public void onPracticeClick(MineCourseListEntity liveListBean) {
        if (TextUtils.equals(courseType, "3")) {
            SharePreferencesUtil.putPreferences("last_learn_course_id_ws", liveListBean.getClassId(), mContext);
        } else if (TextUtils.equals(courseType, "4")) {
            SharePreferencesUtil.putPreferences("last_learn_course_id_ms", liveListBean.getClassId(), mContext);
        }
        MinePracticeUtil.onPracticeClick(MineSubjectiveCalendarActivity.this, liveListBean);
    }

    @Override
    public void onReviewClick(MineCourseListEntity liveListBean) {
        if (TextUtils.equals(courseType, "3")) {
            SharePreferencesUtil.putPreferences("last_learn_course_id_ws", liveListBean.getClassId(), mContext);
        } else if (TextUtils.equals(courseType, "4")) {
            SharePreferencesUtil.putPreferences("last_learn_course_id_ms", liveListBean.getClassId(), mContext);
        }
        MineCourseUtils.INSTANCE.onReviewClick(this, liveListBean);
    }

    private void iniView() {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("课表安排");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constants.H5_360_KBAP);
                bundle.putBoolean("show_toolbar", false);
                UIRouter.getInstance().openUri(mContext, "DDComp://app/MyWebViewActivity", bundle);
            }
        });
        // Calendar.MONTH counts from 0, hence the +1. Month and day are then padded to two digits,
        // so the fifth of March becomes "…-03-05".
        Calendar calendar = Calendar.getInstance();
        int nowyear = calendar.get(Calendar.YEAR);
        String nowMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (nowMonth.length() < 2) {
            nowMonth = "0" + nowMonth;
        }

        String nowDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        if (nowDay.length() < 2) {
            nowDay = "0" + nowDay;
        }
        mineSubjectiveCalendarCurrentDate.setText(calendar.get(Calendar.YEAR) + "年" + nowMonth + "月");
        nowDate = (nowyear + "-" + nowMonth + "-" + nowDay).trim();

        mineSubjectiveRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Fully transparent 30-unit dividers serve only as vertical spacing between cards.
        mineSubjectiveRecyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 30));
        adapter = new MineCourseListAdapter2023(dataList);
        adapter.setContext(mContext);
        // Nested scrolling is turned off, so the list scrolls along with its parent and not on its
        // own.
        mineSubjectiveRecyclerView.setNestedScrollingEnabled(false);
        mineSubjectiveRecyclerView.setAdapter(adapter);
        adapter.setOnClickListenter(this);
    }

    private void findIds() {
        mineSubjectiveCalendar = (MineCourseCalendar) findViewById(R.id.mine_subjective_calendar);
        mineSubjectiveCalendarCurrentDate = (TextView) findViewById(R.id.mine_subjective_calendar_currentDate);
        mineSubjectiveCalendarToLastMonth = (ImageView) findViewById(R.id.mine_subjective_calendar_toLastMonth);
        mineSubjectiveCalendarToNextMonth = (ImageView) findViewById(R.id.mine_subjective_calendar_toNextMonth);
        mineSubjectiveRecyclerView = (RecyclerView) findViewById(R.id.mine_subjective_recyclerView);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {
        // Starts at the current time and is then reset to the first of the calendar's shown month.
        // If parsing throws, it keeps the current time and the step below is taken from today.
        Calendar currCal = Calendar.getInstance();
        try {
            int year = mineSubjectiveCalendar.getCalendarYear();
            int month = mineSubjectiveCalendar.getCalendarMonth();
            // The month is not padded here, so month 3 gives "yyyy-3". This string is what the
            // "yyyy-MM" pattern parses.
            String date = year + "-" + month;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Date date1 = simpleDateFormat.parse(date);
            currCal.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (v.getId() == R.id.mine_subjective_calendar_toLastMonth) {
            currCal.add(Calendar.MONTH, -1);
            // Calendar handles the year rollover. Going back from month 1 yields the previous year
            // with MONTH 11, which is shown as month 12.
            mineSubjectiveCalendar.showCalendar(currCal.get(Calendar.YEAR), currCal.get(Calendar.MONTH) + 1);
        } else if (v.getId() == R.id.mine_subjective_calendar_toNextMonth) {
            currCal.add(Calendar.MONTH, 1);
            mineSubjectiveCalendar.showCalendar(currCal.get(Calendar.YEAR), currCal.get(Calendar.MONTH) + 1);
        }
        // The header reads the grid's month back after showCalendar, so it always shows the grid's
        // own month, padded to two digits.
        String month = mineSubjectiveCalendar.getCalendarMonth() < 10 ? "0" + mineSubjectiveCalendar.getCalendarMonth() : String.valueOf(mineSubjectiveCalendar.getCalendarMonth());
        String date = mineSubjectiveCalendar.getCalendarYear() + "年" + month + "月";
        mineSubjectiveCalendarCurrentDate.setText(date);
        click2loadSubjectiveCalendars();
    }

    /**
     * Time of the latest month switch. The delayed checks compare against it.
     */
    long time = 0;

    // Debounce: only the last month switch within ~500 ms triggers a reload
    private void click2loadSubjectiveCalendars() {
        // Each click overwrites time before posting its check, so only the newest pending check
        // still sees a gap above 499 ms. For example, with clicks at 0 and 300 ms, the first check
        // runs at 501 and sees a gap of 201, so it skips. The second check runs at 801 and sees a
        // gap of 501, so it loads.
        time = System.currentTimeMillis();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                long endTime = System.currentTimeMillis();
                // This gap test uses 499 and the post delay is 501. Without other clicks, a check
                // always passes its own test.
                if (endTime - time > 499) {
                    loadSubjectiveCalendars();
                }
            }
        }, 501);
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, error and empty-day views are drawn over the course list, not over the
        // calendar.
        return mineSubjectiveRecyclerView;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onEventComming(EventCenter event) {
        // Only code 463 is handled. Its data is unboxed as a boolean, and only true reloads the
        // list for nowDate.
        if (event != null && event.getEventCode() == 463) {
            boolean refresh = (boolean) event.getData();
            if (refresh) {
                loadCurrentSubjective();
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
