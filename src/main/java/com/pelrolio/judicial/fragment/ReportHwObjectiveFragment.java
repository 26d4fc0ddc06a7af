/*
 * Shows objective homework statistics for one date range: three totals plus, per law entry, a
 * radar chart of correctness rates and a bar chart of counts. initData records the requested range
 * in shownType and redraws from a per-range cache for yesterday, week or month. Otherwise it shows
 * loading and asks the activity-shared LearningReportsViewModel to fetch. The hwObjectiveEntity
 * observer receives each response paired with its range key, caches it under that key and draws it
 * through refreshView only if that range is still the one asked for. Custom "diy" ranges are never
 * cached, so each one is fetched.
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
import com.pelrolio.judicial.entity.ReportHwObjectiveEntity;
import com.pelrolio.judicial.viewmodel.LearningReportsViewModel;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReportHwObjectiveFragment extends BaseFragment {

    private TextView frho_bg_1_tv, frho_bg_2_tv, frho_bg_3_tv;
    private BarChart frho_chart_law;

    private RadarChart frho_chart_progress;

    private LearningReportsViewModel viewModel;
    private String classId;
    /**
     * Range from the arguments, used for the first load and replaced by each range actually
     * fetched.
     */
    private String requestType;
    /**
     * Range most recently asked for through initData; a response for any other range is cached but
     * not drawn.
     */
    private String shownType;

    /**
     * One cached response per preset range, filled by the observer and reused by initData without
     * a new request.
     */
    private ReportHwObjectiveEntity weekData;
    private ReportHwObjectiveEntity yesterdayData;
    private ReportHwObjectiveEntity monthData;

    public ReportHwObjectiveFragment() {

    }

    public static ReportHwObjectiveFragment getInstance(String requestType, String classId) {
        ReportHwObjectiveFragment fragment = new ReportHwObjectiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", requestType);
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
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
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_report_hw_objective;
    }

    @Override
    protected void initViewsAndEvents() {
        // initBundle must run before initData reads requestType and classId, and initModel before
        // initData so the reply to the first request is observed.
        initBundle();
        viewModel = ViewModelProviders.of(requireActivity(), null).get(LearningReportsViewModel.class);
        findViews();
        initView();
        initModel();
        initData(requestType, null, null);
    }


    private void initView() {
        //设置空数据时显示内容
        frho_chart_progress.setNoDataText("暂无数据");
        frho_chart_law.setNoDataText("暂无数据");
    }

    private void initBundle() {
        if (getArguments() != null) {
            requestType = requireArguments().getString("type");
            classId = requireArguments().getString("classId");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return frho_bg_1_tv;
    }


    private void initModel() {
        // Both this fragment and its parent observe errorMsg; here the dialog loading is hidden
        // and the message is shown as a toast.
        viewModel.errorMsg.observe(this, modelErrorEntity -> {
            hideDialogLoading();
            ReportHwObjectiveFragment.this.showToast(modelErrorEntity.getMessage());
        });

        viewModel.hwObjectiveEntity.observe(this, new Observer<Pair<String, ReportHwObjectiveEntity>>() {
            @Override
            public void onChanged(Pair<String, ReportHwObjectiveEntity> answer) {
                hideDialogLoading();
                // The response is stored under the range it was requested for, and shown only
                // while that range is still the one chosen. A "diy" response matches no case, so
                // it is not cached.
                switch (answer.first) {
                    case "yesterday"://昨日
                        yesterdayData = answer.second;
                        break;
                    case "week"://本周
                        weekData = answer.second;
                        break;
                    case "month"://本月
                        monthData = answer.second;
                        break;
                }
                // Example: the user picks week, then month before the week reply arrives; the week
                // reply is cached but not drawn, and only the month reply is drawn.
                if (TextUtils.equals(answer.first, shownType)) {
                    refreshView(answer.second);
                }
            }
        });
    }

    private void refreshView(ReportHwObjectiveEntity objectiveEntity) {
        // Totals are written first, so they update even when the list is empty and the charts are
        // cleared.
        frho_bg_1_tv.setText(String.valueOf(objectiveEntity.getNumSum()));
        frho_bg_2_tv.setText(String.valueOf(objectiveEntity.getRightNumSum()));
        frho_bg_3_tv.setText(String.valueOf(objectiveEntity.getZqlAvg()));

        // With a null or empty list the three totals are updated and both charts are cleared.
        if (objectiveEntity.getZyTjList() != null && objectiveEntity.getZyTjList().size() > 0) {
            //过滤掉数据有任意空值的布点,注意，ArrayList的list.remove()在foreach中调用会抛出异常。,但是通过Iterator的remove()则不会
            for (Iterator<ReportHwObjectiveEntity.ZyTjListDTO> iterator = objectiveEntity.getZyTjList().iterator(); iterator.hasNext(); ) {
                ReportHwObjectiveEntity.ZyTjListDTO listDTO = iterator.next();
                if (listDTO == null || TextUtils.isEmpty(listDTO.getLawId()) || TextUtils.isEmpty(listDTO.getLawName()) || listDTO.getZql() == null || listDTO.getNum() == null) {
                    iterator.remove();
                }
            }

            // Each chart is built in its own try so an exception in one still lets the other draw.
            try {
                //初始化雷达图
                initRadarChart(objectiveEntity.getZyTjList());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                //初始化柱状图
                initBarChart(objectiveEntity.getZyTjList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            initRadarChart(null);
            initBarChart(null);
        }
    }

    //初始化雷达图
    private void initRadarChart(final List<ReportHwObjectiveEntity.ZyTjListDTO> beans) {
        // beans is null only from refreshView's empty-list branch; a list emptied by filtering
        // still reaches this data branch.
        if (beans != null) {
            List<RadarEntry> entries = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                // The radar's y axis runs 0 to 1, so the rate is taken with intValue and divided
                // by 100: 85 is drawn at 0.85. A rate of zero or below is drawn at 0.1 instead of
                // at the centre.
                if (beans.get(i).getZql().intValue() <= 0) {
                    entries.add(new RadarEntry(0.1f));
                } else {
                    entries.add(new RadarEntry(beans.get(i).getZql().intValue() / 100f));
                }
            }

            //设置内部网状颜色
            frho_chart_progress.setWebColor(Color.parseColor("#666666"));
            frho_chart_progress.setWebColorInner(Color.parseColor("#999999"));
            frho_chart_progress.setBackgroundColor(Color.WHITE);

            //设置尖角名称
            XAxis xAxis = frho_chart_progress.getXAxis();
            xAxis.setTextColor(Color.parseColor("#666666"));
            xAxis.setTextSize(12f);
            // Radar spokes are indexed 0 to n-1 in list order, so the axis value is the index of
            // the law name; values outside the list get an empty label.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value >= 0 && value < beans.size()) {
                        return beans.get((int) value).getLawName();
                    } else {
                        return "";
                    }
                }
            });

            YAxis yAxis = frho_chart_progress.getYAxis();
            yAxis.setDrawLabels(false);
            yAxis.setTextColor(Color.parseColor("#666666"));
            // Fixed 0 to 1 scale matching the divided rates, so points from different refreshes
            // are drawn on the same scale.
            yAxis.setAxisMaximum(1);
            yAxis.setAxisMinimum(0);
            yAxis.setLabelCount(beans.size(), false);

            frho_chart_progress.getDescription().setEnabled(false);
            Legend legend = frho_chart_progress.getLegend();
            legend.setEnabled(false);  // 禁用图例
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

            RadarDataSet dataSet = new RadarDataSet(entries, "掌握情况分析");
            dataSet.setColor(Color.parseColor("#1890FF"));
            dataSet.setFillColor(Color.WHITE);
            dataSet.setDrawFilled(true);
            dataSet.setFillAlpha(30); // 填充区域透明度
            dataSet.setLineWidth(2f);
            dataSet.setDrawValues(false); // 不绘制值

            dataSet.setValueTextSize(12f);
            dataSet.setValueTextColor(Color.parseColor("#666666"));

            RadarData data = new RadarData(dataSet);
            frho_chart_progress.setData(data);
        } else {
            frho_chart_progress.setNoDataText("暂无数据");
            // clear removes the old data so the no-data text is drawn instead of stale points.
            frho_chart_progress.clear();
        }
        frho_chart_progress.invalidate();
    }


    //设置柱状图默认放大倍数和位置
    private void setChartZoom(BarLineChartBase chart, int x) {
        // fitScreen resets any earlier zoom so repeated refreshes don't compound. With six bars
        // per screen, 12 bars give multiple 2 and move the view toward x 11, the last bar; fewer
        // than six bars keep multiple 1 and no move.
        chart.fitScreen();
        float multiple = 1;//放大倍数
        float divisor = 6;//一屏显示的柱数
        if (x >= divisor) {
            multiple = (float) x / divisor;
            chart.moveViewToX(x - 1);
        }
        chart.zoom(0, 1, 0, 0);//缩放
        chart.zoom(multiple, 1, 0, 0);//再次缩放
    }

    //初始化柱状图
    private void initBarChart(final List<ReportHwObjectiveEntity.ZyTjListDTO> list) {
        // A null list and an empty list both take the no-data branch.
        if (list != null && list.size() > 0) {
            //构建数据
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each bar sits at x equal to its list index with the count as an int for height,
                // matching the index-based label formatter below.
                BarEntry entry = new BarEntry(i, list.get(i).getNum().intValue());
                entries.add(entry);
            }

            Legend legend = frho_chart_law.getLegend();
            legend.setEnabled(false); // 禁用图例

            //默认放大倍数和位置
            setChartZoom(frho_chart_law, list.size());

            XAxis xAxis = frho_chart_law.getXAxis();
            // The later setAxisMaximum and setCenterAxisLabels calls are the ones in effect: the
            // axis spans -0.5 to list.size() and each label sits under its bar.
            xAxis.setGranularity(1f);//设置单位
            xAxis.setCenterAxisLabels(true);
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum((float) (list.size() - 0.5));
            xAxis.setAvoidFirstLastClipping(false);//将其设置为true可以防止图表或屏幕边缘的第一个和最后一个条目被裁切。
            xAxis.setAxisMaximum(list.size());
            xAxis.setLabelCount(list.size(), false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setCenterAxisLabels(false);
            xAxis.setDrawGridLines(false);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String string = "barChartValue: " + value;
                    // Maps a bar index back to its law name; fractional or out-of-range axis
                    // values get an empty label.
                    if (value >= 0 && value < list.size()) {
                        return list.get((int) value).getLawName();
                    } else {
                        return "";
                    }
                }
            });

            AxisBase left = frho_chart_law.getAxisLeft();
            left.setDrawGridLines(true);
            left.setAxisMinimum(0);
            //设置一些样式或属性
            left.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Left-axis values are shown as whole numbers, since the bars hold integer
                    // counts.
                    return "" + (int) value;
                }
            });

            //最小缩放比例
            frho_chart_law.setScaleMinima(1, 1);
            //x轴缩放
            frho_chart_law.setScaleXEnabled(true);
            //y轴缩放
            frho_chart_law.setScaleYEnabled(false);
            //去掉描述
            frho_chart_law.getDescription().setEnabled(false);
            //设置不显示轴
            frho_chart_law.getAxisRight().setEnabled(false);

            //构建数据集
            BarDataSet lineDataSet = new BarDataSet(entries, "");
            //设置样式或属性
            lineDataSet.setColor(Color.parseColor("#5B8FF9"));
            lineDataSet.setValueTextSize(12f);
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Returning an empty string hides the count text above every bar.
                    return "";
                }
            });

            //设置数据集
            BarData data = new BarData(lineDataSet);
            frho_chart_law.setData(data);


            //设置宽度
            if (entries.size() < 6) {
                data.setBarWidth(0.1f);
            } else {
                data.setBarWidth(0.6f);
            }
        } else {
            frho_chart_law.setNoDataText("暂无数据");
            frho_chart_law.clear();
        }
        frho_chart_law.invalidate();
    }


    private void findViews() {
        frho_bg_1_tv = requireView().findViewById(R.id.frho_bg_1_tv);
        frho_bg_2_tv = requireView().findViewById(R.id.frho_bg_2_tv);
        frho_bg_3_tv = requireView().findViewById(R.id.frho_bg_3_tv);

        frho_chart_law = requireView().findViewById(R.id.frho_chart_law);
        frho_chart_progress = requireView().findViewById(R.id.frho_chart_progress);
    }

    //请求数据
    public void initData(String type, String startDate, String endDate) {
        // Set before the cache check, so a reply that later arrives for this range is drawn and
        // one for an earlier range is not.
        shownType = type;
        try {
            // A null type makes this string switch throw NullPointerException, caught below; "diy"
            // and any unlisted type skip the cache and go straight to the request.
            switch (type) {
                case "yesterday"://昨日
                    if (yesterdayData != null) {
                        refreshView(yesterdayData);
                        return;
                    }
                    break;
                case "week"://本周
                    if (weekData != null) {
                        refreshView(weekData);
                        return;
                    }
                    break;
                case "month"://本月
                    if (monthData != null) {
                        refreshView(monthData);
                        return;
                    }
                    break;
            }
            // Hidden again by either observer in initModel when a response or an error arrives.
            showDialogLoading();
            this.requestType = type;
            viewModel.getHwObjectiveData(type, classId, startDate, endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
