/*
 * Shows a lecture study report for one class as three charts plus summary text, with a radio group
 * that picks yesterday, this week, this month or a custom date range. A change of selection sets
 * requestType and calls initData, which either shows a cached StudyReportVO for that type or asks
 * LearningReportsViewModel to load it. The result arrives through the observers in initModel,
 * which cache it by type and pass it to refreshView only if it still matches the selection.
 * refreshView fills the text fields, strips empty items from each data list and passes the lists
 * to the line, bar and radar chart builders, two of which share setChartZoom.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.StrudyReportDataItemVO;
import com.pelrolio.judicial.entity.StudyReportVO;
import com.pelrolio.judicial.viewmodel.LearningReportsViewModel;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.Dialog2023;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 报告统计-讲课
 */
public class ReportLecturesFragment extends BaseFragment {


    /**
     * Class whose report is loaded. initBundle reads it from the arguments, and a blank value
     * stops every request in initData.
     */
    private String classId;
    private RadioGroup fl_cb_group;
    private LearningReportsViewModel viewModel;
    private TextView fl_bg_1_tv;
    private TextView fl_bg_2_tv;
    private TextView fl_current_time_pre;
    private TextView fl_current_time;
    /**
     * Currently selected type: "yesterday", "week", "month" or "diy". It drives the cache lookup
     * in initData, the label in refreshView and whether an arriving result is drawn at all.
     */
    private String requestType = "week";
    /**
     * Type of the most recent request sent to the view model. It is set only in initData, just
     * before the call.
     */
    private String loadingType = "week";
    /**
     * Custom range picked in the calendar dialog. It is passed back to the dialog as its starting
     * selection and used for the "diy" label in refreshView.
     */
    private String startDate, endDate;

    private RadarChart rlf_chart_progress;
    private BarChart rlf_chart_law;
    private LineChart rlf_chart_week;

    /**
     * Per-type caches filled by the studyReportVO observer. Once one is set, initData redraws it
     * without a new request.
     */
    private StudyReportVO yesterdayData;
    private StudyReportVO monthData;
    private StudyReportVO weekData;

    /**
     * Stores classId in the arguments bundle so initBundle can read it back when the fragment is
     * set up.
     */
    public static ReportLecturesFragment getInstance(String classId) {
        ReportLecturesFragment sf = new ReportLecturesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected View getLoadingTargetView() {
        return fl_cb_group;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }


    /**
     * Order matters here. classId must be read before any request, and the views must be found
     * before initView and the listeners use them. The observers are registered before the first
     * request so its result is not missed. initData(null, null) then loads the default "week"
     * report.
     */
    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(LearningReportsViewModel.class);
        initBundle();
        findviews();
        initView();
        initModel();
        initClick();
        initData(null, null);

    }

    /**
     * Answers from the cache where it can. For "yesterday", "week" and "month", a stored report is
     * redrawn and the method returns without showing a loading dialog. "diy" has no cache, so it
     * always reaches the request. The radio buttons pass null for both dates; only the calendar
     * callback passes real ones.
     */
    private void initData(@NonNull String start_date, @NonNull String end_date) {
        switch (requestType) {
            case "yesterday":
                //如果昨日有数据，那么直接刷新ui
                if (null != yesterdayData) {
                    refreshView(yesterdayData);

                    return;
                }
                break;
            case "week":
                if (null != weekData) {
                    refreshView(weekData);

                    return;
                }
                break;

            case "month":
                if (null != monthData) {
                    refreshView(monthData);

                    return;
                }
                break;
        }

        // Loading is shown before the classId check, so an empty classId leads to the empty state
        // after the loading call.
        showDialogLoading();

        if (TextUtils.isEmpty(classId)) {
            toggleShowEmpty(true, "数据错误，classid为空", null);
            return;
        }
        loadingType = requestType;
        // The result comes back later through viewModel.studyReportVO, tagged with requestType,
        // and is handled in initModel.
        viewModel.getLecturesData(requestType, classId, start_date, end_date);
    }

    /**
     * Two listeners are set up. The radio group handles the preset ranges, and a click on the
     * custom button opens the calendar.
     */
    private void initClick() {
        fl_cb_group.setOnCheckedChangeListener((group, checkedId) -> {
            // Each preset reports its filter label to analytics before it chooses target_type.
            String target_type = null;
            switch (checkedId) {
                case R.id.fl_cb_custom:
                    JAnalyticsUtil.report_course_filter("自定义");
                    // 自定义时间段在日历弹窗选定日期后再请求
                    requestType = "diy";
                    return;
                case R.id.fl_cb_week:
                    JAnalyticsUtil.report_course_filter("本周数据");
                    target_type = "week";
                    break;
                case R.id.fl_cb_month:
                    JAnalyticsUtil.report_course_filter("本月数据");
                    target_type = "month";
                    break;
                case R.id.fl_cb_day:
                    JAnalyticsUtil.report_course_filter("昨日数据");
                    target_type = "yesterday";
                    break;
            }

            //如果当前请求类型改变了 那么重新请求
            if (!TextUtils.equals(requestType, target_type)) {
                requestType = target_type;
                initData(null, null);

            }
        });
        // Opens the calendar seeded with the last chosen range. On confirm, the range is stored
        // before initData runs so that refreshView can build the "diy" label from it.
        requireView().findViewById(R.id.fl_cb_custom).setOnClickListener(view -> {
            Dialog2023.showCalendarDialog(requireContext(), startDate, endDate, (start_date, end_date) -> {
                showDialogLoading();
                startDate = start_date;
                endDate = end_date;
                initData(start_date, end_date);
            });

        });
    }

    /**
     * Registers the two observers with this fragment as lifecycle owner. An error hides the
     * loading dialog and shows its message as a toast.
     */
    private void initModel() {
        viewModel.errorMsg.observe(this, entity -> {
            hideDialogLoading();
            showToast(entity.getMessage());

        });
        // The result is filed under the type it was requested for, and shown only while that
        // type is still selected. Results for "diy" are shown but never cached, because no slot
        // exists for them.
        viewModel.studyReportVO.observe(this, answer -> {
            // answer.first is the type the result was requested for and answer.second is the
            // report. For example, a "week" result that arrives after the user has moved to
            // "month" is stored in weekData but not drawn.
            hideDialogLoading();
            StudyReportVO data = answer.second;
            switch (answer.first) {
                case "yesterday":
                    yesterdayData = data;

                    break;
                case "week":
                    weekData = data;

                    break;

                case "month":
                    monthData = data;

                    break;
            }

            if (TextUtils.equals(answer.first, requestType)) {
                refreshView(data);
            }


        });
    }

    /**
     * Redraws everything from one report; a null report leaves the screen as it is. The label
     * depends on requestType, not on the report, so a cached report is labelled by the current
     * selection.
     */
    private synchronized void refreshView(StudyReportVO studyReportVO) {
        if (studyReportVO == null) {
            return;
        }

        // A type other than the four known ones keeps mode at -1, so no case below runs and the
        // label stays unchanged.
        int mode = -1;

        switch (requestType) {
            case "week":
                mode = 0;
                break;
            case "diy":
                mode = 3;
                break;
            case "month":
                mode = 1;

                break;
            case "yesterday":
                mode = 2;

                break;

        }

        switch (mode) {
            // Only the week view writes the two summary fields, fl_bg_1_tv and fl_bg_2_tv (total
            // time and days). The other views leave whatever was there before.
            case 0:
                fl_bg_1_tv.setText(String.valueOf(studyReportVO.getAllTime()));
                fl_bg_2_tv.setText(String.valueOf(studyReportVO.getDays()));
                fl_current_time_pre.setText("本周学习");

                break;
            case 1:
                fl_current_time_pre.setText("本月学习");

                break;
            case 2:
                fl_current_time_pre.setText("昨日学习");

                break;
            case 3:
                // The custom label swaps each '-' in the stored dates for '.' and joins the two
                // with '-'. A start of "a-b" and an end of "c-d" reads "a.b-c.d".
                String start_date = startDate.replace("-", ".");
                String end_date = endDate.replace("-", ".");
                String date = start_date + "-" + end_date;

                fl_current_time_pre.setText(date);
                break;
        }

        fl_current_time.setText(String.valueOf(studyReportVO.getStudyTime()));

        // Items that are null or have an empty x label are removed through the list's iterator,
        // which changes the list held by the report in place. A missing or empty list is replaced
        // by a new empty list, so the chart shows its empty state.
        if (studyReportVO.getWeekData() != null && studyReportVO.getWeekData().size() > 0) {
            Iterator<StrudyReportDataItemVO> iterator = studyReportVO.getWeekData().iterator();
            while (iterator.hasNext()) {
                StrudyReportDataItemVO item = iterator.next();
                if (null == item) {
                    iterator.remove();
                    continue;
                }
                if (TextUtils.isEmpty(item.getX())) {
                    iterator.remove();
                }
            }
            initLineChart(studyReportVO.getWeekData());
        } else {
            initLineChart(new ArrayList<>());
        }


        // The same filtering is applied to the law data before it goes to the bar chart.
        if (studyReportVO.getLawData() != null && studyReportVO.getLawData().size() > 0) {
            Iterator<StrudyReportDataItemVO> iterator = studyReportVO.getLawData().iterator();
            while (iterator.hasNext()) {
                StrudyReportDataItemVO item = iterator.next();
                if (null == item) {
                    iterator.remove();
                    continue;
                }
                if (TextUtils.isEmpty(item.getX())) {
                    iterator.remove();
                }
            }

            initBarChart(studyReportVO.getLawData());
        } else {
            initBarChart(new ArrayList<>());

        }
        if (studyReportVO.getProgressData() != null && studyReportVO.getProgressData().size() > 0) {
            //去除空对象和没有x值的对象，防止解析出现问题
            Iterator<StrudyReportDataItemVO> iterator = studyReportVO.getProgressData().iterator();
            while (iterator.hasNext()) {
                StrudyReportDataItemVO item = iterator.next();
                if (null == item) {
                    iterator.remove();
                    continue;
                }
                if (TextUtils.isEmpty(item.getX())) {
                    iterator.remove();
                }
            }

            initRadarChart1(studyReportVO.getProgressData());
        } else {
            initRadarChart1(new ArrayList<>());
        }


    }

    /**
     * Builds the radar chart with one spoke per item. Each value is divided by 100 to fit the 0–1
     * axis set below, so a y of 75 becomes 0.75. A y of zero or below is drawn as 0.1 so the spoke
     * stays visible. An empty list is not null, so it takes the first branch with no entries; the
     * else branch is reached only for null.
     */
    private void initRadarChart1(final List<StrudyReportDataItemVO> beans) {
        if (beans != null) {
            List<RadarEntry> entries = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getY() <= 0) {
                    entries.add(new RadarEntry(0.1f));
                } else {
                    entries.add(new RadarEntry(beans.get(i).getY() / 100.0f));

                }

            }
            //设置网格颜色
            rlf_chart_progress.setWebColor(Color.parseColor("#666666"));
            // 内层网格颜色
            rlf_chart_progress.setWebColorInner(Color.parseColor("#999999"));
            //背景色
            rlf_chart_progress.setBackgroundColor(Color.WHITE);
            XAxis xAxis = rlf_chart_progress.getXAxis();
            xAxis.setTextColor(Color.parseColor("#666666"));
            xAxis.setTextSize(12);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Spoke labels use the axis value as the item index, truncated by the cast:
                    // 2.0 gives the third item's x. Any value outside 0..size-1 gives an empty
                    // label.
                    if (value >= 0 && value < beans.size()) {
                        return beans.get((int) value).getX();
                    } else {
                        return "";
                    }
                }
            });

            YAxis yAxis = rlf_chart_progress.getYAxis();
            yAxis.setDrawLabels(false);

            yAxis.setTextColor(Color.parseColor("#666666"));
            // The fixed 0–1 range matches the division by 100 above, so a y of 100 reaches the
            // outer web.
            yAxis.setAxisMaximum(1);
            yAxis.setAxisMinimum(0);
            yAxis.setLabelCount(beans.size(), false);
            rlf_chart_progress.getDescription().setEnabled(false);
            Legend l = rlf_chart_progress.getLegend();
            l.setEnabled(false);

            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);


            RadarDataSet radarDataSet = new RadarDataSet(entries, "掌握情况分析");
            radarDataSet.setColor(Color.parseColor("#1890FF"));
            radarDataSet.setFillColor(Color.WHITE);
            radarDataSet.setDrawFilled(true);
            radarDataSet.setFillAlpha(30);
            radarDataSet.setLineWidth(2f);
            radarDataSet.setDrawValues(false);
            radarDataSet.setValueTextSize(12f);
            radarDataSet.setValueTextColor(Color.parseColor("#666666"));// Set the color of the value text
            RadarData data = new RadarData(radarDataSet);
            rlf_chart_progress.setData(data);


        } else {

            rlf_chart_progress.setNoDataText("暂无数据");
            rlf_chart_progress.clear();
        }
        rlf_chart_progress.invalidate();
    }

    /**
     * Builds the bar chart with one bar per item at x = index. Only a non-empty list is drawn;
     * null or empty clears the chart and shows the no-data text.
     */
    private void initBarChart(final List<StrudyReportDataItemVO> list) {
        if (list != null && list.size() > 0) {
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                entries.add(new BarEntry(i, list.get(i).getY()));
            }
            Legend l = rlf_chart_law.getLegend();
            l.setEnabled(false);
            //控制缩放
            setChartZoom(rlf_chart_law, list.size());
            //x轴坐标设置


            XAxis xAxis = rlf_chart_law.getXAxis();

            xAxis.setGranularity(1f); // 设置x轴坐标之间的最小间隔
            xAxis.setCenterAxisLabels(true);
            // The later setAxisMaximum call replaces the first, so the x range runs from -0.5 to
            // list.size(); with 4 items that is -0.5 to 4. In the same way, the second
            // setCenterAxisLabels call leaves the labels uncentred.
            xAxis.setAxisMinimum(0f - 0.5f);
            xAxis.setAxisMaximum(list.size() - 0.5f);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setAxisMaximum(list.size());
            xAxis.setLabelCount(list.size(), false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setCenterAxisLabels(false);
            xAxis.setDrawGridLines(false);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Same index-to-label lookup as the radar chart: the value is cast to an
                    // index, and out-of-range values give an empty label.
                    if (value >= 0 && value < list.size()) {
                        return list.get((int) value).getX();

                    }
                    return "";
                }
            });

            //x轴坐标设置结束


            //y轴坐标设置
            AxisBase leftAxis = rlf_chart_law.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The left axis shows whole numbers only, so 12.5 is printed as 12.
                    return "" + (int) value;
                }

            });


            rlf_chart_law.setScaleMinima(1, 1);
            rlf_chart_law.setScaleXEnabled(true);
            rlf_chart_law.setScaleYEnabled(false);
            rlf_chart_law.getDescription().setEnabled(false);
            rlf_chart_law.getAxisRight().setEnabled(false);//隐藏右边的坐标

            BarDataSet bd = new BarDataSet(entries, null);
            bd.setColor(Color.parseColor("#5B8FF9"));
            bd.setValueTextSize(12f);
            // Returning an empty string hides the value text on every bar.
            bd.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });

            BarData data = new BarData(bd);
            rlf_chart_law.setData(data);
            // Bar width depends on the count: fewer than six bars are drawn at 0.1 and six or more
            // at 0.6. It is set after setData on the same BarData object the chart now holds.
            if (entries.size() < 6) {
                data.setBarWidth(0.1f);

            } else {
                data.setBarWidth(0.6f);

            }


        } else {
            rlf_chart_law.setNoDataText("暂无数据");
            rlf_chart_law.clear();
        }
        rlf_chart_law.invalidate();

    }


    /**
     * Fits the chart to the screen, then zooms in horizontally so that about six points fill the
     * view. A size of 12 gives scaleX 2, a size of 6 gives 1, and under six there is no extra
     * zoom. With six or more points, the view moves to the last index, which is x 11 for 12
     * points.
     */
    private void setChartZoom(BarLineChartBase chart, int size) {
        chart.fitScreen();
        float scaleX = 1f;
        if (size >= 6) {
            scaleX = size / 6f;
            chart.moveViewToX(size - 1);
        }
        float scaleY = 1;
        // 这个是将默认比例缩小
        chart.zoom(0f, 1, 0, 0);
        // 这个是相对当前比例缩放
        chart.zoom(scaleX, scaleY, 0, 0);
    }

    /**
     * Builds the line chart with one point per item at x = index, with y labelled in minutes.
     * clear() runs first so old data does not carry into the new zoom and settings.
     */
    private void initLineChart(final List<StrudyReportDataItemVO> weekData) {

        if (weekData != null && weekData.size() > 0) {
            List<Entry> li = new ArrayList<>();
            for (int i = 0; i < weekData.size(); i++) {
                li.add(new Entry(i, weekData.get(i).getY()));
            }
            rlf_chart_week.clear();
            setChartZoom(rlf_chart_week, li.size());
            rlf_chart_week.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value >= 0 && value < weekData.size()) {
                        return weekData.get((int) value).getX();

                    }
                    return "";

                }

            });

            //y轴坐标设置

            YAxis yAxis = rlf_chart_week.getAxisLeft();
            yAxis.setTextColor(Color.parseColor("#8C8C8C"));
            yAxis.setDrawGridLines(true);
            yAxis.setAxisMinimum(0f);
            yAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Left-axis labels are whole minutes, so 30.7 shows as "30min".
                    return (int) value + "min";
                }
            });


            // 创建一个数据集,并给它一个类型

            LineDataSet set1 = new LineDataSet(li, "题量");

            set1.setColor(Color.parseColor("#5B8FF9"));
            set1.setDrawFilled(false);
            set1.setFillAlpha(10);
            set1.setLineWidth(2f);
            set1.setCircleRadius(0f);

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setHighLightColor(0);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);

            LineData data = new LineData(set1);

            rlf_chart_week.setData(data);
            rlf_chart_week.setScaleXEnabled(true);
            rlf_chart_week.setScaleYEnabled(false);
            // More than seven points set a minimum x scale of 4, so the chart cannot be zoomed out
            // below that. Seven or fewer points allow the full view.
            if (li.size() > 7) {
                rlf_chart_week.setScaleMinima(4, 1);
            } else {
                rlf_chart_week.setScaleMinima(1, 1);
            }
            // Scrolls so the last point is in view.
            rlf_chart_week.moveViewToX(li.size() - 1);
            rlf_chart_week.getXAxis().setLabelCount(li.size(), false);
            rlf_chart_week.getXAxis().setGranularity(1f);
            rlf_chart_week.getXAxis().setDrawGridLines(false);
            rlf_chart_week.getDescription().setEnabled(false);
            rlf_chart_week.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            rlf_chart_week.getXAxis().setTextColor(Color.parseColor("#8C8C8C"));
            rlf_chart_week.getLegend().setEnabled(false);

            rlf_chart_week.getAxisRight().setEnabled(false);//隐藏右边的坐标


        } else {
            rlf_chart_week.setNoDataText("暂无数据");
            rlf_chart_week.clear();
        }
        rlf_chart_week.invalidate();

        // Posted to the chart's message queue so it runs after the current pass and resets the
        // zoom set above. It also runs when the chart is empty.
        rlf_chart_week.post(new Runnable() {
            @Override
            public void run() {
                rlf_chart_week.resetZoom();
            }
        });

    }

    /**
     * Sets the empty-chart text on all three charts before any data arrives.
     */
    private void initView() {

        rlf_chart_progress.setNoDataText("暂无数据");
        rlf_chart_law.setNoDataText("暂无数据");
        rlf_chart_week.setNoDataText("暂无数据");
    }

    /**
     * Looks up every view from the inflated layout. requireView() needs the view to exist, so this
     * must run after the layout is in place.
     */
    private void findviews() {
        fl_bg_1_tv = requireView().findViewById(R.id.fl_bg_1_tv);
        fl_bg_2_tv = requireView().findViewById(R.id.fl_bg_2_tv);
        fl_current_time_pre = requireView().findViewById(R.id.fl_current_time_pre);
        fl_current_time = requireView().findViewById(R.id.fl_current_time);
        fl_bg_2_tv = requireView().findViewById(R.id.fl_bg_2_tv);

        fl_cb_group = requireView().findViewById(R.id.fl_cb_group);
        rlf_chart_week = requireView().findViewById(R.id.rlf_chart_week);
        rlf_chart_law = requireView().findViewById(R.id.rlf_chart_law);
        rlf_chart_progress = requireView().findViewById(R.id.rlf_chart_progress);
    }

    /**
     * Reads the classId stored by getInstance, which expects the arguments bundle set there to be
     * present.
     */
    private void initBundle() {
        classId = getArguments().getString("classId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_lectures;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
