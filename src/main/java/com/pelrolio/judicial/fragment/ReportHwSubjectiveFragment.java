/*
 * Shows one class's homework-subjective report for a chosen period: two figures in text views, a
 * bar chart of comment counts per law and a radar chart of finishing rate per law.
 * initViewsAndEvents reads the arguments, takes the view model scoped to the host activity, binds
 * the views, registers observers and then asks initData for the starting period. initData either
 * redraws from a per-period cache or asks the view model to fetch. The hwSubjectiveEntity observer
 * files each response in that cache and redraws only when the response's period matches shownType,
 * the period most recently chosen. An errorMsg value only hides the loading dialog and shows a
 * toast.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.ReportHwSubjectiveEntity;
import com.pelrolio.judicial.viewmodel.LearningReportsViewModel;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReportHwSubjectiveFragment extends BaseFragment {
    /**
     * Period last sent to the view model; it starts as the "type" argument and is replaced by
     * initData only on a cache miss.
     */
    private String requestType;
    /**
     * Period most recently passed to initData; responses for any other period are cached but not
     * drawn.
     */
    private String shownType;
    private String classId;
    private LearningReportsViewModel viewModel;

    /**
     * Cached responses per period, assigned only by the hwSubjectiveEntity observer and read by
     * initData to skip a request.
     */
    private ReportHwSubjectiveEntity yesterdayData;
    private ReportHwSubjectiveEntity weekData;
    private ReportHwSubjectiveEntity monthData;

    private TextView frhs_bg_1_tv;
    private TextView frhs_bg_3_tv;
    private BarChart frhs_chart_law;
    private RadarChart frhs_chart_progress;

    /**
     * The bundle keys "type" and "classId" must match the ones initBundle reads back.
     */
    public static ReportHwSubjectiveFragment getInstance(String requestType, String classId) {
        ReportHwSubjectiveFragment fragment = new ReportHwSubjectiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", requestType);
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_report_hw_subjective;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading state is tied to the first count view, which findViews binds.
        return frhs_bg_1_tv;
    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments are read first because initData uses requestType and the request needs
        // classId. findViews must run before initModel, since an observer can get a value the view
        // model already holds and refreshView writes to the views.
        initBundle();
        viewModel = ViewModelProviders.of(requireActivity()).get(LearningReportsViewModel.class);
        findViews();
        initView();
        initModel();
        // The first load passes no start or end time.
        initData(requestType, null, null);
    }

    private void initView() {
        frhs_chart_progress.setNoDataText("暂无数据");
        frhs_chart_law.setNoDataText("暂无数据");
    }

    private void initBundle() {
        if (getArguments() != null) {
            requestType = getArguments().getString("type");
            classId = getArguments().getString("classId");
        }
    }

    private void initModel() {
        viewModel.errorMsg.observe(ReportHwSubjectiveFragment.this, entity -> {
            hideDialogLoading();
            showToast(entity.getMessage());
        });
        viewModel.hwSubjectiveEntity.observe(ReportHwSubjectiveFragment.this, new Observer<Pair<String, ReportHwSubjectiveEntity>>() {
            @Override
            public void onChanged(Pair<String, ReportHwSubjectiveEntity> answer) {
                hideDialogLoading();
                // Stores the response under the period it was requested for, and shows it only
                // while that period is still the one chosen. Any type other than the three names
                // is not cached, so it is fetched again each time.
                switch (answer.first) {
                    case "month":
                        monthData = answer.second;
                        break;
                    case "week":
                        weekData = answer.second;
                        break;
                    case "yesterday":
                        yesterdayData = answer.second;
                        break;
                }
                // TextUtils.equals also copes with a null shownType, which then simply never
                // matches.
                if (TextUtils.equals(answer.first, shownType)) {
                    refreshView(answer.second);
                }
            }
        });
    }

    /**
     * Fills the two count views, then prunes each list in place, removing null items and items
     * with an empty id or name or a null value, because the chart builders call intValue and
     * getLawName on every item. The pruning changes the entity's own lists, so a cached entity
     * stays pruned. An exception while drawing is printed and the chart keeps its previous state.
     */
    private void refreshView(final ReportHwSubjectiveEntity entity) {
        frhs_bg_1_tv.setText(String.valueOf(entity.getCommentCount()));
        frhs_bg_3_tv.setText(String.valueOf(entity.getFinishingRate()));

        if (entity.getCommentList() != null && entity.getCommentList().size() > 0) {
            final List<ReportHwSubjectiveEntity.CommentListDTO> list = entity.getCommentList();
            Iterator<ReportHwSubjectiveEntity.CommentListDTO> iterator = list.iterator();
            while (iterator.hasNext()) {
                ReportHwSubjectiveEntity.CommentListDTO next = iterator.next();
                if (next == null || TextUtils.isEmpty(next.getLawId()) || TextUtils.isEmpty(next.getLawName())
                        || next.getCount() == null) {
                    iterator.remove();
                }
            }
            try {
                initBarChart(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null or empty comment list clears the bar chart so its no-data text shows.
            initBarChart(null);
        }
        if (entity.getLawRate() != null && entity.getLawRate().size() > 0) {
            final List<ReportHwSubjectiveEntity.LawRateDTO> list = entity.getLawRate();
            Iterator<ReportHwSubjectiveEntity.LawRateDTO> iterator = list.iterator();
            while (iterator.hasNext()) {
                ReportHwSubjectiveEntity.LawRateDTO next = iterator.next();
                if (next == null || TextUtils.isEmpty(next.getLawId()) || TextUtils.isEmpty(next.getLawName())
                        || next.getFinishingRate() == null) {
                    iterator.remove();
                }
            }
            try {
                // This is the same list object pruned just above.
                initRadarChart(entity.getLawRate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            initRadarChart(null);
        }
    }

    /**
     * Scales each finishing rate from 0–100 down to the 0–1 radial axis set below. For example, 85
     * becomes 0.85. A rate of 0 or less is drawn as 0.1 so its vertex stays off the centre.
     * intValue truncates first, so 85.7 also gives 0.85.
     */
    private void initRadarChart(List<ReportHwSubjectiveEntity.LawRateDTO> multLineBeans) {
        if (multLineBeans != null) {
            List<RadarEntry> entries = new ArrayList<>();
            for (int i = 0; i < multLineBeans.size(); i++) {
                if (multLineBeans.get(i).getFinishingRate().intValue() <= 0) {
                    entries.add(new RadarEntry(0.1f));
                } else {
                    entries.add(new RadarEntry((float) multLineBeans.get(i).getFinishingRate().intValue() / 100));
                }
            }

            frhs_chart_progress.setWebColor(Color.parseColor("#666666"));
            frhs_chart_progress.setWebColorInner(Color.parseColor("#999999"));
            frhs_chart_progress.setBackgroundColor(Color.WHITE);
            XAxis xAxis = frhs_chart_progress.getXAxis();
            xAxis.setTextColor(Color.parseColor("#666666"));
            xAxis.setTextSize(12);
            // Maps a spoke index to its law name; an index outside the list gets an empty label.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String lawName = "";
                    if (value >= 0 && value < multLineBeans.size()) {
                        lawName = multLineBeans.get((int) value).getLawName();
                    }
                    return lawName;
                }
            });

            YAxis yAxis = frhs_chart_progress.getYAxis();
            yAxis.setDrawLabels(false);
            yAxis.setTextColor(Color.parseColor("#666666"));
            yAxis.setAxisMaximum(1);
            yAxis.setAxisMinimum(0);
            // One label step per law, though the labels are hidden by setDrawLabels(false).
            yAxis.setLabelCount(multLineBeans.size(), false);

            frhs_chart_progress.getDescription().setEnabled(false);
            Legend legend = frhs_chart_progress.getLegend();
            legend.setEnabled(false);
            //设置比例块的位置
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

            RadarDataSet set = new RadarDataSet(entries, "掌握情况分析");
            set.setColor(Color.parseColor("#1890FF"));
            set.setFillColor(0xFFFFFFFF);
            set.setDrawFilled(true);
            set.setFillAlpha(30);
            set.setLineWidth(2);
            set.setDrawValues(false);
            set.setValueTextSize(12f);
            set.setValueTextColor(Color.parseColor("#666666"));
            RadarData data = new RadarData(set);

            frhs_chart_progress.setData(data);
        } else {
            // A null list removes the data, so the chart shows its no-data text.
            frhs_chart_progress.setNoDataText("暂无数据");
            frhs_chart_progress.clear();
        }
        frhs_chart_progress.invalidate();
    }

    /**
     * Resets any zoom, then for six or more bars widens the X scale by num / 6 so about six bars
     * fill the width. For example, 12 bars give a ratio of 2 and 6 bars a ratio of 1. Below six
     * the ratio stays 1 and nothing is scrolled.
     */
    private void setChartZoom(BarLineChartBase mChart, int num) {
        mChart.fitScreen();
        float ratio = 1;
        if (num >= 6) {
            ratio = num / 6f;
            // Moves the view toward the last bar's index.
            mChart.moveViewToX(num - 1);
        }
        mChart.zoom(0, 1f, 0, 0);
        mChart.zoom(ratio, 1f, 0, 0);
    }

    private void initBarChart(final List<ReportHwSubjectiveEntity.CommentListDTO> list) {
        if (list != null && list.size() > 0) {
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Bar i sits at x = i with the truncated count as its height, which ties each x
                // value to the index the label formatter looks up.
                entries.add(new BarEntry(i, list.get(i).getCount().intValue()));
            }

            frhs_chart_law.getLegend().setEnabled(false);
            setChartZoom(frhs_chart_law, list.size());
            XAxis xAxis = frhs_chart_law.getXAxis();
            xAxis.setTextSize(12f);
            xAxis.setAxisLineWidth(1f);
            xAxis.setGranularity(1f);
            xAxis.setCenterAxisLabels(true);

            //X轴最左侧显示点
            xAxis.setAxisMinimum(-0.5f);
            //X轴最右侧显示点
            xAxis.setAxisMaximum((float) (list.size() - 0.5));
            xAxis.setAvoidFirstLastClipping(false);

            // This later call replaces the maximum set above, so the axis runs from -0.5 to
            // list.size(). For example, 4 bars span -0.5 to 4.
            xAxis.setAxisMaximum(list.size());
            xAxis.setLabelCount(list.size(), false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Turns off the label centring enabled earlier, so each label is drawn at its bar's
            // integer x.
            xAxis.setCenterAxisLabels(false);
            xAxis.setDrawGridLines(false);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String lawName = "";
                    // Same index-to-name lookup as the radar chart; gaps and values past the last
                    // bar get no label.
                    if (value >= 0 && value < list.size()) {
                        lawName = list.get((int) value).getLawName();
                    }
                    return lawName;
                }
            });

            YAxis axis_y_left = frhs_chart_law.getAxisLeft();
            axis_y_left.setDrawGridLines(true);
            axis_y_left.setAxisMinimum(0f);
            // Left-axis labels are truncated to whole numbers, so a tick at 2.5 reads "2".
            axis_y_left.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return "" + (int) value;
                }
            });

            // Users can stretch only horizontally and never below the fitted scale; vertical
            // scaling is off.
            frhs_chart_law.setScaleMinima(1f, 1f);
            frhs_chart_law.setScaleXEnabled(true);
            frhs_chart_law.setScaleYEnabled(false);
            frhs_chart_law.getDescription().setEnabled(false);
            frhs_chart_law.getAxisRight().setEnabled(false);
            frhs_chart_law.getTransformer(YAxis.AxisDependency.LEFT);

            BarDataSet set = new BarDataSet(entries, null);
            set.setColor(Color.parseColor("#5B8FF9"));
            set.setValueTextSize(12f);
            // Returning an empty string hides the value text above every bar.
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });

            BarData data = new BarData(set);
            frhs_chart_law.setData(data);
            // The width is set after setData on the same BarData object. Under six bars each bar
            // takes 0.1 of its unit slot; six or more take 0.6.
            if (entries.size() < 6) {
                data.setBarWidth(0.1f);
            } else {
                data.setBarWidth(0.6f);
            }
        } else {
            // With no usable entries the data is cleared and the no-data text shown.
            frhs_chart_law.setNoDataText("暂无数据");
            frhs_chart_law.clear();
        }
        frhs_chart_law.invalidate();
    }

    private void findViews() {
        // requireView throws if the view has not been created yet, so this must run only after the
        // layout is inflated.
        frhs_bg_1_tv = requireView().findViewById(R.id.frhs_bg_1_tv);
        frhs_bg_3_tv = requireView().findViewById(R.id.frhs_bg_3_tv);
        frhs_chart_law = requireView().findViewById(R.id.frhs_chart_law);
        frhs_chart_progress = requireView().findViewById(R.id.frhs_chart_progress);
    }

    /**
     * Serves a period from its cached entity when one exists and returns without a request. Only
     * on a cache miss is requestType replaced, just before the call; the observer files the
     * response under the period it was requested for. A null requestTpye makes the switch throw a
     * NullPointerException, which the catch swallows, so nothing is shown or requested.
     */
    public void initData(String requestTpye, String startTime, String endTime) {
        // Set before the cache check, so a late response for an earlier period is cached but not
        // drawn over the newly chosen one.
        shownType = requestTpye;
        try {
            switch (requestTpye) {
                case "yesterday":
                    if (yesterdayData != null) {
                        refreshView(yesterdayData);
                        return;
                    }
                    break;
                case "week":
                    if (weekData != null) {
                        refreshView(weekData);
                        return;
                    }
                    break;
                case "month":
                    if (monthData != null) {
                        refreshView(monthData);
                        return;
                    }
                    break;
                default:
                    break;
            }
            // The dialog is closed by whichever observer fires, the data one or the error one.
            showDialogLoading();
            requestType = requestTpye;
            // startTime and endTime are passed through unchanged and are not part of the cache
            // key, so a cached period ignores them.
            viewModel.getHwSubjectiveData(requestType, classId, startTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
