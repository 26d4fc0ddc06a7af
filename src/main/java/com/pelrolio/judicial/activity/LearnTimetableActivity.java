/*
 * Shows a class timetable as a month calendar above two tabbed lists, courses and exams, and keeps
 * them in step with the presenter. Setup runs initView, initVp, then initData, which asks the
 * presenter for the current month's calendar data and for the timetable of currentDay. The
 * presenter answers through getCalendarData, which colors and marks calendar days, and
 * getTimetableData, which fills the two lists and resizes the pager. Tapping a day changes
 * currentDay and reloads that day's lists, while paging the month reloads only calendar data.
 * currentDay is the shared state that every timetable reload reads, including error retries and
 * each onResume after the first.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.CalendarItemEntity;
import com.pelrolio.judicial.entity.LearnTimetableCalendarEntity;
import com.pelrolio.judicial.entity.LearnTimetableEntity;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.judicial.fragment.LearnTimetableChildCourseListFragment;
import com.pelrolio.judicial.fragment.LearnTimetableChildExamListFragment;
import com.pelrolio.judicial.presenter.LearnTimetablePresenter;
import com.pelrolio.judicial.presenter.impl.LearnTimetablePresenterImpl;
import com.pelrolio.judicial.view.LearnTimetableView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.CustomCalendar;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能：班级课表
 * 
 */
@RouteNode(path = "/timetable", desc = "课表")
public class LearnTimetableActivity extends BaseActivity implements View.OnClickListener, LearnTimetableView {

    private NestedScrollView scrollView;
    private TextView tvCurrentMonth;
    private CustomCalendar calendar;
    private SlidingTabLayout tabLayout;
    private XViewPager vp;
    private LearnTimetablePresenter presenter;
    private String classId;
    private String className;
    private VPFragmentAdapter vpFragmentAdapter;
    /**
     * Set when the activity object is built, to today's date in the year-MM-dd form getCurrentDay
     * produces; each calendar tap replaces it with the tapped dateFormat, and every later
     * timetable load reuses it.
     */
    private String currentDay = getCurrentDay();
    /**
     * Read from the "is_free" extra, false when absent, and passed to both child fragments when
     * they are created.
     */
    private boolean isFree;
    /**
     * Lets onResume skip its reload on the first resume, since initData has already queued the
     * first timetable load.
     */
    private boolean isFirst = true;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The bundle is read without a null check; a missing "class_id" leaves classId null, and
        // that null then goes to every presenter call.
        classId = extras.getString("class_id");
        className = extras.getString("class_name");
        isFree = extras.getBoolean("is_free", false);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learn_timetable;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initVp();
        initData();
    }

    private void initView() {
        setTitle(className);
        // Turns the header's right text into a small blue "课表安排" link whose clicks go to onClick.
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
        rightText.setTextSize(12);
        rightText.setText("课表安排");
        rightText.setOnClickListener(this);

        scrollView = findViewById(R.id.nsv_scrollview);
        ImageButton btnLast = findViewById(R.id.ib_last);
        ImageButton btnNext = findViewById(R.id.ib_next);
        tvCurrentMonth = findViewById(R.id.tv_current_time);
        calendar = findViewById(R.id.my_calendar);
        tabLayout = findViewById(R.id.tab_layout);
        vp = findViewById(R.id.view_pager);

        // Both month buttons share onClick, which restyles interval days before changing the
        // month.
        btnLast.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        calendar.setOnCalendarClickListener(new CustomCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(View view, int row, int col, String dateFormat) {
                // Stores the tapped date first so onResume and the error retries reload the same
                // day.
                currentDay = dateFormat;
                // Only the day's course and exam lists reload; calendar coloring stays as it is.
                presenter.loadTimetableData(TAG_LOG, classId, currentDay);
            }
        });
        calendar.setOnCalendarDateChangedListener(new CustomCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // The header and the month key for loadCalendarData are built from the same year
                // and month, each padding a one-digit month, so month 3 shows as 03月 and is
                // queried as year-03.
                tvCurrentMonth.setText(getCurrentMonthText(String.valueOf(year), String.valueOf(month)));
                presenter.loadCalendarData(TAG_LOG, classId, getCurrentMonth(String.valueOf(year), String.valueOf(month)));
            }
        });
        // Until the calendar reports a month change, the header shows the device's current year
        // and month.
        tvCurrentMonth.setText(getCurrentMonthText(null, null));
    }

    private void initVp() {
        // Order matters: getTimetableData reads index 0 as the course fragment and index 1 as the
        // exam fragment.
        List<BaseLazyFragment> list = new ArrayList<>();
        list.add(LearnTimetableChildCourseListFragment.getInstance("课程", className, isFree));
        list.add(LearnTimetableChildExamListFragment.getInstance("考试", isFree));
        // A limit equal to the page count, here 2, keeps both fragments alive while swiping, so
        // setData can reach either one.
        vp.setOffscreenPageLimit(list.size());
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(vpFragmentAdapter);
        // Binds the tabs to the pager; getTimetableData later rewrites title views 0 and 1 with
        // item counts.
        tabLayout.setViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows initData, which has already queued the loads; later resumes,
        // such as returning from the 课表安排 page, reload only the timetable of currentDay, not the
        // calendar.
        if (isFirst) {
            isFirst = false;
        } else {
            presenter.loadTimetableData(TAG_LOG, classId, currentDay);
        }
    }

    private void initData() {
        // Created once and reused by every listener and retry in this screen.
        if (presenter == null) {
            presenter = new LearnTimetablePresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tvCurrentMonth != null) {
                // Posting with zero delay runs both loads on a later pass of the main thread's
                // queue rather than inside initViewsAndEvents; if tvCurrentMonth is null, nothing
                // is loaded.
                tvCurrentMonth.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadCalendarData(TAG_LOG, classId, getCurrentMonth(null, null));
                        presenter.loadTimetableData(TAG_LOG, classId, currentDay);
                    }
                }, 0);
            }
        } else {
            // Offline, an error view is shown; its retry loads only when a connection is present,
            // otherwise the tap does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.loadCalendarData(TAG_LOG, classId, getCurrentMonth(null, null));
                        presenter.loadTimetableData(TAG_LOG, classId, currentDay);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // The retry reloads the calendar for the device's current month, not a month the user may
        // have paged to, together with the timetable of currentDay.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCalendarData(TAG_LOG, classId, getCurrentMonth(null, null));
                presenter.loadTimetableData(TAG_LOG, classId, currentDay);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void getCalendarData(LearnTimetableCalendarEntity info) {
        // A null response changes nothing. Otherwise the myKb entries are read in list order, each
        // compared with its neighbour, then split into runs and single days, colored, and finally
        // unfinished days are marked.
        if (info != null) {
            List<LearnTimetableCalendarEntity.MyKbBean> kbBeans = info.getMyKb();
            if (kbBeans != null && kbBeans.size() > 0) {
                //对于没有间隔的日期先取出，拿到法名和对应color
                List<LearnTimetableCalendarEntity.MyKbBean> noDates = new ArrayList<>();
                // hasDates gathers runs of the same law on consecutive days; noDates keeps entries
                // that are drawn as single days.
                List<CalendarItemEntity> hasDates = new ArrayList<>();
                // Any exception, for example a kbDate not ending in two digits, stops the grouping
                // here; entries already sorted into the two lists are still drawn by the loops
                // below.
                try {
                    for (int i = 0; i < kbBeans.size(); i++) {
                        LearnTimetableCalendarEntity.MyKbBean bean = kbBeans.get(i);
                        // Every entry except the last is compared with the next one: the same
                        // lawId and a day exactly one later starts a run.
                        if (i + 1 < kbBeans.size()) {
                            LearnTimetableCalendarEntity.MyKbBean bean1 = kbBeans.get(i + 1);
                            if (TextUtils.equals(bean.getLawId(), bean1.getLawId())) {
                                // Only day-of-month numbers from getIntDay are compared. Example:
                                // entries A on day 4, A on 5, A on 6 and B on 8 give one run, A
                                // from 4 to 6, and i moves to the index of day 6 so the loop
                                // resumes at B. B is last and has a different law from its
                                // predecessor, so it becomes a single day.
                                if (getIntDay(bean.getKbDate()) + 1 == getIntDay(bean1.getKbDate())) {
                                    //说明是有间隔的
                                    CalendarItemEntity itemEntity = new CalendarItemEntity();
                                    itemEntity.setLawId(bean.getLawId());
                                    itemEntity.setStartDate(getIntDay(bean.getKbDate()));
                                    itemEntity.setEndDate(getIntDay(bean1.getKbDate()));
                                    int offset = i;
                                    //开始查找这个间隔的最大值
                                    for (int j = i; j < kbBeans.size(); j++) {
                                        if (j + 1 < kbBeans.size()) {
                                            if (TextUtils.equals(kbBeans.get(j).getLawId(), kbBeans.get(j + 1).getLawId())) {
                                                if (getIntDay(kbBeans.get(j).getKbDate()) + 1 == getIntDay(kbBeans.get(j + 1).getKbDate())) {
                                                    itemEntity.setEndDate(getIntDay(kbBeans.get(j + 1).getKbDate()));
                                                    offset = j + 1;
                                                } else {
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    // Jumping i to the run's last index, followed by the loop's
                                    // i++, keeps run members from being added again as single
                                    // days.
                                    i = offset;
                                    hasDates.add(itemEntity);
                                } else {
                                    noDates.add(bean);
                                }
                            } else {
                                noDates.add(bean);
                            }
                        } else {
                            // The last entry has no successor, so it is compared with the one
                            // before it; a lone entry, a different law or a gap in days makes it a
                            // single day.
                            if (i == 0) {
                                noDates.add(bean);
                            } else {
                                LearnTimetableCalendarEntity.MyKbBean bean1 = kbBeans.get(i - 1);
                                if (TextUtils.equals(bean.getLawId(), bean1.getLawId())) {//都是同一个法
                                    if (getIntDay(bean.getKbDate()) - 1 == getIntDay(bean1.getKbDate())) { //说明是有间隔的
                                        // When it continues the previous entry's run, the end of
                                        // the most recently added interval moves to this day; if
                                        // no interval has been added yet, get throws and the catch
                                        // above ends the grouping.
                                        CalendarItemEntity itemEntity = hasDates.get(hasDates.size() - 1);
                                        itemEntity.setEndDate(getIntDay(bean.getKbDate()));
                                    } else {
                                        noDates.add(bean);
                                    }
                                } else {
                                    noDates.add(bean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    //处理不需要处理间隔的，单天选中的日期
                    for (int i = 0; i < noDates.size(); i++) {
                        // Each single day gets the drawable named calendar_select_ plus the
                        // lowercased lawId; getIdentifier returns 0 when no drawable has that
                        // name, and a null lawId throws and skips the remaining days.
                        calendar.setCalendarDayBgColor(noDates.get(i).getKbDate(),
                                getDrawableID("calendar_select_" + noDates.get(i).getLawId().toLowerCase()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    //处理需要间隔和有startAndEnd的日期
                    for (int i = 0; i < hasDates.size(); i++) {
                        CalendarItemEntity itemEntity = hasDates.get(i);
                        String lowerLawId = itemEntity.getLawId();
                        // Each run gets start and end drawables and a fill color, all looked up by
                        // name from the lowercased lawId; the calendar receives day numbers only,
                        // not full dates.
                        calendar.setIntervalData(itemEntity.getStartDate(), itemEntity.getEndDate(),
                                getDrawableID("interval_start_" + lowerLawId.toLowerCase()),
                                getDrawableID("interval_end_" + lowerLawId.toLowerCase()),
                                getColorID("color_calendar_" + lowerLawId.toLowerCase()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs whenever info is non-null, even when there are no myKb entries, before the
            // dates in unFinishKb are marked with calendar_marker.
            calendar.removeAllMarksUnRefresh();
            List<String> unFinishKbList = info.getUnFinishKb();
            if (unFinishKbList != null && unFinishKbList.size() > 0) {
                for (int i = 0; i < unFinishKbList.size(); i++) {
                    calendar.addMark(unFinishKbList.get(i), R.drawable.calendar_marker);
                }
            }
        }
    }

    @Override
    public void getTimetableData(LearnTimetableEntity info) {
        if (info != null) {
            List<BaseCourseDetailItemEntity> courseList = info.getLiveList();
            // The cast depends on initVp's order, which puts the course fragment at index 0.
            LearnTimetableChildCourseListFragment courseListFragment = (LearnTimetableChildCourseListFragment) vpFragmentAdapter.getItem(0);
            // A non-empty list shows its count, so three courses give 课程(3); a null or empty list
            // shows the plain title.
            tabLayout.getTitleView(0).setText(CollectionUtils.isEmpty(courseList) ? "课程"
                    : "课程(" + courseList.size() + ")");
            courseListFragment.setData(courseList);

            List<LearnExamEntity> examList = info.getExamList();
            LearnTimetableChildExamListFragment examListFragment = (LearnTimetableChildExamListFragment) vpFragmentAdapter.getItem(1);
            tabLayout.getTitleView(1).setText(CollectionUtils.isEmpty(examList) ? "考试"
                    : "考试(" + examList.size() + ")");
            examListFragment.setData(examList);

            vpFragmentAdapter.notifyDataSetChanged();
            // Null lists count as zero in the height calculation below.
            int courseListSize = 0;
            if (courseList != null) {
                courseListSize = courseList.size();
            }
            int examListSize = 0;
            if (examList != null) {
                examListSize = examList.size();
            }
            // The pager height is the largest of 400dp, 148dp per course, and 185dp per exam plus
            // 5dp. Example at 2x density with 3 courses and 2 exams: the candidates are 800,
            // 296×3=888 and 370×2+10=750 px, so 888 px is used.
            vp.getLayoutParams().height = getMaxValue(new int[]{
                    DensityUtils.dip2px(mContext, 400),
                    DensityUtils.dip2px(mContext, 148) * courseListSize,
                    DensityUtils.dip2px(mContext, 185) * examListSize + DensityUtils.dip2px(mContext, 5)
            });
        }
    }

    private static int getMaxValue(int[] numbers){
        // Starting at Integer.MIN_VALUE lets any element replace it; an empty array would return
        // Integer.MIN_VALUE, but the only caller always passes three values.
        int maxValue = Integer.MIN_VALUE;
        for(int i=0;i < numbers.length;i ++){
            if(numbers[i] > maxValue){
                maxValue = numbers[i];
            }
        }
        return maxValue;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_rightTxt:
                Bundle bundle = new Bundle();
                // Opens the web page at Constants.H5_360_KBAP through the router, without a
                // toolbar, with the class id appended as the id query parameter.
                bundle.putString("url", Constants.H5_360_KBAP + "?id=" + classId);
                bundle.putBoolean("show_toolbar", false);
                UIRouter.getInstance().openUri(mContext, "DDComp://app/MyWebViewActivity", bundle);
                break;
            case R.id.ib_last:
                // Restyles days 1 to 31 with R.color.translation for start, end and fill before
                // switching months, because setIntervalData works on day numbers rather than full
                // dates.
                calendar.setIntervalData(1, 31, R.color.translation, R.color.translation, R.color.translation);
                calendar.lastMonth();
                break;
            case R.id.ib_next:
                // Applies the same restyling as ib_last, then moves forward one month.
                calendar.setIntervalData(1, 31, R.color.translation, R.color.translation, R.color.translation);
                calendar.nextMonth();
                break;
            default:
                break;
        }
    }

    private String getCurrentDay() {
        // Builds today's date as year-MM-dd, padding a one-digit month or day with a leading zero;
        // Calendar.MONTH is zero-based, hence the +1.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        sb.append(month.length() == 1 ? "0" + month : month);
        sb.append("-");
        sb.append(day.length() == 1 ? "0" + day : day);
        return sb.toString();
    }

    private String getCurrentMonth(String year, String month) {
        // Returns year-MM for loadCalendarData; a null or empty year or month falls back to the
        // device's current one, so (null, null) gives this month.
        if (TextUtils.isEmpty(year)) {
            year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        if (TextUtils.isEmpty(month)) {
            month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        sb.append(month.length() == 1 ? "0" + month : month);
        return sb.toString();
    }

    private String getCurrentMonthText(String year, String month) {
        // Uses the same defaults and padding as getCurrentMonth, but formats the result as
        // year年MM月 for the header.
        if (TextUtils.isEmpty(year)) {
            year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        if (TextUtils.isEmpty(month)) {
            month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("年");
        sb.append(month.length() == 1 ? "0" + month : month);
        sb.append("月");
        return sb.toString();
    }

    public int getDrawableID(String drawName) {
        // Looks up a drawable by name in this app's package and returns 0 when no drawable has
        // that name.
        return this.getResources().getIdentifier(drawName, "drawable", getPackageName());
    }

    public int getColorID(String colorName) {
        // Looks up a color by name in this app's package and returns 0 when no color has that
        // name.
        return this.getResources().getIdentifier(colorName, "color", getPackageName());
    }

    /**
     * 返回日期字符串末两位表示的日
     */
    private int getIntDay(String date) {
        // A value ending in -07 gives 7; a string shorter than two characters, or one not ending
        // in digits, throws, and getCalendarData catches that.
        return Integer.parseInt(date.substring(date.length() - 2));
    }

    private void initCalendar() {
        /*实现日历单日选中*/
        calendar.setCalendarDayBgColor("2024-01-01", R.drawable.calendar_select_xf);
        calendar.setCalendarDayBgColor("2024-01-02", R.drawable.calendar_select_mf);
        calendar.setCalendarDayBgColor("2024-01-03", R.drawable.calendar_select_xs);
        calendar.setCalendarDayBgColor("2024-01-04", R.drawable.calendar_select_ms);
        calendar.setCalendarDayBgColor("2024-01-05", R.drawable.calendar_select_xzf);
        calendar.setCalendarDayBgColor("2024-01-06", R.drawable.calendar_select_sjf);
        calendar.setCalendarDayBgColor("2024-01-07", R.drawable.calendar_select_llf);
        calendar.setCalendarDayBgColor("2024-01-08", R.drawable.calendar_select_sgf);

        /*实现日历区间选中*/
        calendar.setIntervalData(11, 16, R.drawable.interval_start_mf, R.drawable.interval_end_mf, R.color.color_calendar_mf);
        calendar.setIntervalData(21, 25, R.drawable.interval_start_ms, R.drawable.interval_end_ms, R.color.color_calendar_ms);
        calendar.setIntervalData(27, 28, R.drawable.interval_start_xs, R.drawable.interval_end_xs, R.color.color_calendar_xs);

        /*添加标点*/
        calendar.setCalendarDayBgColor("2024-01-26", R.drawable.calendar_select_sgf);
        calendar.addMark("2024-01-26", R.drawable.calendar_marker);
    }
}
