/*
 * Shows a class's test report in one fragment: a header of score figures and two lists, a test
 * list for the selected tab, and a per-item score-rate bar chart. initViewsAndEvents reads the
 * class id, binds the views and adapters, registers LiveData observers on an activity-scoped
 * LearningReportsViewModel, then requests both the subjective and objective reports. Each observer
 * stores its report and calls initTopView, which fills the header from the newer of the two
 * reports and then calls initBottomView. initBottomView renders the list and chart for the type
 * held in the static zkg, which the tab listener changes. Tapping a test row routes to an analysis
 * screen or PDF reader through UIRouter URIs.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.CustomXAxisRenderer;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.ReportTestOneAdapter;
import com.pelrolio.judicial.adapter.ReportTestThreeAdapter;
import com.pelrolio.judicial.adapter.ReportTestTwoAdapter;
import com.pelrolio.judicial.viewmodel.LearningReportsViewModel;
import com.pelrolio.library.entity.ReportTestEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.Dialog2023;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReportTestFragment extends BaseFragment {

    public static final String TYPE_KG = "kg";
    public static final String TYPE_ZG = "zg";
    /**
     * Static, so the chosen tab type is shared by every instance. Each view sets it from the tab it
     * shows once its state is restored: tab 0 ("主观") unless a saved state picks another.
     */
    private static String zkg = ReportTestFragment.TYPE_ZG;

    /**
     * Read from the arguments in initViewsAndEvents; isFree is false when the single-argument
     * factory was used, since getBoolean defaults to false for a missing key.
     */
    private String classId;
    private boolean isFree;
    private TextView frt_tiitle;
    private TextView frt_bg_1_tv;
    private TextView frt_bg_2_tv;
    private TextView frt_bg_3_tv;
    private TextView frt_tv_1;
    private RecyclerView frt_rv_1;
    private RecyclerView frt_rv_2;
    private RecyclerView frt_rv_3;
    private BarChart frho_chart_law;
    private SegmentTabLayout frt_tab_zkg;

    private LearningReportsViewModel viewModel;
    private ReportTestOneAdapter oneAdapter;
    private ReportTestTwoAdapter twoAdapter;
    private ReportTestThreeAdapter threeAdapter;

    /**
     * Each stays null until its observer first fires. They are written by the observers and read
     * by the synchronized render methods that choose between them.
     */
    private volatile ReportTestEntity objectEntity;
    private volatile ReportTestEntity subjectEntity;

    /**
     * Leaves "is_free" unset, so the fragment behaves as not free.
     */
    public static ReportTestFragment getInstance(String classId) {
        ReportTestFragment instance = new ReportTestFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        instance.setArguments(args);
        return instance;
    }

    public static ReportTestFragment getInstance(String classId, boolean isFree) {
        ReportTestFragment instance = new ReportTestFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        args.putBoolean("is_free", isFree);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and empty states are drawn over the frt_parent view.
        return requireView().findViewById(R.id.frt_parent);
    }

    @Override
    protected void initViewsAndEvents() {
        classId = getArguments().getString("classId");
        isFree = getArguments().getBoolean("is_free");
        // Returns before any view lookup or adapter setup, so every later field stays null for
        // this instance.
        if (TextUtils.isEmpty(classId)) {
            toggleShowEmpty(true, "数据错误", null);
            return;
        }
        // Scoped to the activity, so the ViewModel and its LiveData are shared with anything else
        // in that activity that asks for LearningReportsViewModel.
        viewModel = ViewModelProviders.of(requireActivity(), null).get(LearningReportsViewModel.class);

        // Order matters: views must be bound before initView sets adapters, and adapters must
        // exist before initModel's observers can call initTopView or initClick can attach the row
        // listener.
        findviews();
        initView();
        initModel();
        initData();
        initClick();
    }

    private void initClick() {
        frt_tab_zkg.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is the first tab title, "主观" (subjective). Any other position selects
                // objective.
                switch (position) {
                    case 0:
                        zkg = TYPE_ZG;
                        break;
                    default:
                        zkg = TYPE_KG;
                        break;
                }
                // Only the bottom list and chart change with the tab; the header stays on
                // whichever report is newer.
                initBottomView();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        threeAdapter.setOnRecyclerClickListener((view, i, data) -> {
            // With more than one volume the user picks one in a dialog. A choice of "1" opens the
            // first volume, and any other value opens the second. A row without volumes (null, as
            // ReportTestEntity leaves it) opens nothing.
            if (data.getVolumeList() == null) {
                return;
            }
            if (data.getVolumeList().size() > 1) {
                Dialog2023.showSelectVolume(requireContext(), data.getVolumeList(), new Dialog2023.DialogSelectListener() {
                    @Override
                    public void confirm(String s) {
                        // Re-checks the row inside the callback, since the choice arrives after
                        // the dialog was shown.
                        if (data == null || data.getVolumeList() == null || data.getVolumeList().size() == 0) {
                            return;
                        }
                        ReportTestEntity.Test.VolumeData volumeData = "1".equals(s) ?
                                data.getVolumeList().get(0) : data.getVolumeList().get(1);
                        go2Analysis(volumeData);
                    }
                });
            } else if (data.getVolumeList().size() == 1) {
                ReportTestEntity.Test.VolumeData volumeData = data.getVolumeList().get(0);
                go2Analysis(volumeData);
            }
        });
    }

    private void go2Analysis(ReportTestEntity.Test.VolumeData volumeData) {
        Bundle bundle = new Bundle();
        // An empty recordId blocks every route, so nothing opens and no message is shown.
        if (TextUtils.isEmpty(volumeData.getRecordId())) {
            return;
        }
        // Passed as the string "1" and only when free; otherwise the key is absent.
        if (isFree) {
            bundle.putString("is_free", "1");
        }
        //客观题
        if (ReportTestFragment.TYPE_KG.equals(zkg)) {
            // The objective report screen needs both ids, so an empty volumeId also opens nothing.
            if (TextUtils.isEmpty(volumeData.getVolumeId())) {
                return;
            }
            bundle.putString("recordId", volumeData.getRecordId());
            bundle.putString("volumeId", volumeData.getVolumeId());
            bundle.putBoolean("isTest", true);
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineJavaObjectAnswerReport2023Activity", bundle);
        } else {
            // For subjective tests a PDF URL takes priority. Without one, the subjective question
            // screen opens with the recordId passed as "uuid".
            if (TextUtils.isEmpty(volumeData.getPdfUrl())) {
                bundle.putString("pageTypeStr", "2");
                bundle.putString("uuid", volumeData.getRecordId());
                bundle.putBoolean("isTest", true);
                bundle.putString("isComment", "1");
                UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineJavaSubjectiveQuestion2023Activity", bundle);
            } else {
                bundle.putString("path", volumeData.getPdfUrl());
                UIRouter.getInstance().openUri(requireContext(), "DDComp://mine/ReadPdf", bundle);
            }

        }
    }

    /**
     * One loading dialog covers both requests. Either response reaches initTopView, which hides
     * it, so the first arrival dismisses it while the other may still be pending.
     */
    private void initData() {
        showDialogLoading();
        viewModel.getTestSubjectiveData(classId);
        viewModel.getTestObjectiveData(classId);
    }

    private void initModel() {
        // Any error hides the loading dialog; a null error value shows no toast.
        viewModel.errorMsg.observe(this, entity -> {
            hideLoading();
            if (entity != null) {
                showToast(entity.getMessage());
            }
        });
        viewModel.testObjectiveEntity.observe(this, testEntity -> {
            // The observed value is passed through the ReportTestEntity constructor before it is
            // stored, then the whole view is redrawn.
            objectEntity = new ReportTestEntity(testEntity);
            initTopView();
        });
        viewModel.testSubjectiveEntity.observe(this, testEntity -> {
            subjectEntity = new ReportTestEntity(testEntity);
            initTopView();
        });
    }

    /**
     * Synchronized together with initBottomView so that the two observers' redraws do not
     * interleave.
     */
    private synchronized void initTopView() {
        hideLoading();
        ReportTestEntity entity;
        if (objectEntity != null && subjectEntity != null) {
            // Ties go to the objective report; for example, create dates 100 (objective) and 200
            // (subjective) pick the subjective one.
            if (objectEntity.getCreateDate() >= subjectEntity.getCreateDate()) {
                entity = objectEntity;
            } else {
                entity = subjectEntity;
            }
        } else {
            if (objectEntity != null) {
                entity = objectEntity;
            } else if (subjectEntity != null) {
                entity = subjectEntity;
            } else {
                // With neither report present, the empty state offers a retry that reruns both
                // requests.
                toggleShowEmpty(true, "数据加载失败", v -> initData());
                return;
            }
        }
        // Empty fields leave the text already shown in place rather than clearing it.
        if (!TextUtils.isEmpty(entity.getName())) {
            frt_tiitle.setText(entity.getName());
        }
        if (!TextUtils.isEmpty(entity.getScore())) {
            frt_bg_1_tv.setText(entity.getScore());
        }
        if (!TextUtils.isEmpty(entity.getScoringRate())) {
            frt_bg_2_tv.setText(entity.getScoringRate());
        }
        if (!TextUtils.isEmpty(entity.getAnswerTime())) {
            frt_bg_3_tv.setText(entity.getAnswerTime());
        }
        if (entity.getRateList() != null && entity.getRateList().size() != 0) {
            frt_rv_1.setVisibility(View.VISIBLE);
            oneAdapter.setData(entity.getRateList());
        } else {
            frt_rv_1.setVisibility(View.GONE);
        }
        if (entity.getLawList() != null && entity.getLawList().size() != 0) {
            frt_rv_2.setVisibility(View.VISIBLE);
            twoAdapter.setData(entity.getLawList());
        } else {
            frt_rv_2.setVisibility(View.GONE);
        }
        // The caption above the two lists hides only when both lists are hidden.
        if (frt_rv_1.getVisibility() == View.GONE && frt_rv_2.getVisibility() == View.GONE) {
            frt_tv_1.setVisibility(View.GONE);
        } else {
            frt_tv_1.setVisibility(View.VISIBLE);
        }
        initBottomView();
    }

    private synchronized void initBottomView() {
        ReportTestEntity entity;
        // If the entity for the selected tab has not arrived, this clears the list, refetches it
        // and returns. The observer then calls initTopView, which comes back here with the data
        // loaded.
        if (ReportTestFragment.TYPE_KG.equals(zkg)) {
            if (objectEntity == null) {
                threeAdapter.setData(new ArrayList<>());
                showDialogLoading();
                viewModel.getTestObjectiveData(classId);
                return;
            } else {
                entity = objectEntity;
            }
        } else {
            if (subjectEntity == null) {
                threeAdapter.setData(new ArrayList<>());
                showDialogLoading();
                viewModel.getTestSubjectiveData(classId);
                return;
            } else {
                entity = subjectEntity;
            }
        }
        if (entity == null) {
            return;
        }
        // An empty or missing test list clears the adapter.
        if (entity.getTestList() != null && entity.getTestList().size() > 0) {
            threeAdapter.setData(entity.getTestList());
        } else {
            threeAdapter.setData(new ArrayList<>());
        }

        // Null entries are removed in place from the entity's own list, so bar indices and axis
        // labels stay aligned. For example, [A, null, B] becomes [A, B] at x positions 0 and 1.
        if (entity.getBarChartList() != null && entity.getBarChartList().size() > 0) {
            Iterator<ReportTestEntity.BarChartData> it = entity.getBarChartList().iterator();
            while (it.hasNext()) {
                ReportTestEntity.BarChartData value = it.next();
                if (value == null) {
                    it.remove();
                }
            }
            initBarChart(entity.getBarChartList());
        } else {
            initBarChart(new ArrayList<>());
        }
    }

    /**
     * Resets zoom, then scales x by count/4 so that about four bars span the width. With 8 bars f
     * is 2, so 8 / 2 = 4 bars are visible and the view moves toward the last bar at x = 7. Below 4
     * bars f stays 1 and no move happens.
     */
    private void setChartZoom(BarLineChartBase chart, int count) {
        chart.fitScreen();
        float f = 1f;
        if (count >= 4) {
            f = count / 4f;
            chart.moveViewToX(count - 1);
        }
        // The first call zooms x by 0 against the reset scale; the second applies f.
        chart.zoom(0f, 1, 0, 0);
        chart.zoom(f, 1, 0, 0);
    }

    private void initBarChart(final List<ReportTestEntity.BarChartData> entityList) {
        // A null or empty list clears the chart and shows the no-data text instead.
        if (entityList != null && entityList.size() > 0) {
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < entityList.size(); i++) {
                // Each bar sits at its list index on the x axis, with the score rate as its
                // height.
                BarEntry barEntry = new BarEntry(i, entityList.get(i).getScoreRate());
                barEntries.add(barEntry);
            }

            //隐藏图例
            frho_chart_law.getLegend().setEnabled(false);

            Transformer leftAxisTransformer = frho_chart_law.getTransformer(YAxis.AxisDependency.LEFT);
            // Replaces the x-axis renderer on every call; it uses the left axis transformer for
            // positioning.
            frho_chart_law.setXAxisRenderer(new CustomXAxisRenderer(frho_chart_law.getViewPortHandler(),
                    frho_chart_law.getXAxis(), leftAxisTransformer));
            // Adds space under the chart for the x-axis labels.
            frho_chart_law.setExtraBottomOffset(24);

            setChartZoom(frho_chart_law, entityList.size());

            XAxis xAxis = frho_chart_law.getXAxis();
            //设置x轴线的宽度
            xAxis.setAxisLineWidth(1.5f);
            xAxis.setGranularity(1f);
            xAxis.setCenterAxisLabels(true);
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(entityList.size() - 0.5f);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setAxisMaximum(entityList.size());
            int labelCount = 4;
            // Asks for about four labels without forcing the count; granularity 1 keeps them on
            // whole indices.
            xAxis.setLabelCount(labelCount, false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setCenterAxisLabels(false);
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(12f);
            // Maps an x value to the item name by truncating to an index. With 3 items, 2.0 gives
            // the third name, while 3.0 or -0.5 give an empty label.
            xAxis.setValueFormatter((value, axis) -> {
                String valueStr = "barChartValue: " + value;
                if (value >= 0 && value < entityList.size()) {
                    return entityList.get((int) value).getName();
                } else {
                    return "";
                }
            });

            AxisBase leftAxis = frho_chart_law.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            // The y range is fixed at 0 to 100, and labels are truncated to whole percents, so
            // 37.8 shows as "37%".
            leftAxis.setAxisMinimum(0);
            leftAxis.setAxisMaximum(100);
            leftAxis.setValueFormatter((value, axis) -> (int) value + "%");

            // The minimum scale is 1, so the user cannot zoom out past fitting all bars; only x
            // scaling is allowed.
            frho_chart_law.setScaleMinima(1f, 1f);
            // 设置X轴允许缩放
            frho_chart_law.setScaleXEnabled(true);
            // 设置Y轴不允许缩放
            frho_chart_law.setScaleYEnabled(false);
            // 隐藏描述文本
            frho_chart_law.getDescription().setEnabled(false);
            // 隐藏右侧Y轴
            frho_chart_law.getAxisRight().setEnabled(false);
            // 设置条形图数据集
            BarDataSet barDataSet = new BarDataSet(barEntries, "");
            barDataSet.setColor(Color.parseColor("#5B8FF9"));
            barDataSet.setValueTextSize(12f);
            barDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Bar value labels are truncated the same way as the y axis, for example 66.7
                    // shows as "66%".
                    return (int) value + "%";
                }
            });
            // 将条形图数据集添加到条形图中
            BarData barData = new BarData(barDataSet);
            frho_chart_law.setData(barData);
            // 设置条的宽度
            if (barEntries.size() < 6) {
                barData.setBarWidth(0.1f);
            } else {
                barData.setBarWidth(0.6f);
            }
        } else {
            // Setting the text before clear() makes the emptied chart show "暂无数据".
            frho_chart_law.setNoDataText("暂无数据");
            frho_chart_law.clear();
        }

        // Redraws the chart for both the data case and the cleared case.
        frho_chart_law.invalidate();
    }

    /**
     * Only creates adapters and layout managers; data arrives later through initTopView and
     * initBottomView.
     */
    private void initView() {
        frho_chart_law.setNoDataText("暂无数据");
        frt_rv_1.setLayoutManager(new LinearLayoutManager(requireContext()));
        oneAdapter = new ReportTestOneAdapter();
        frt_rv_1.setAdapter(oneAdapter);
        frt_rv_2.setLayoutManager(new LinearLayoutManager(requireContext()));
        twoAdapter = new ReportTestTwoAdapter();
        frt_rv_2.setAdapter(twoAdapter);
        frt_rv_3.setLayoutManager(new LinearLayoutManager(requireContext()));
        threeAdapter = new ReportTestThreeAdapter();
        frt_rv_3.setAdapter(threeAdapter);
        // Tab order fixes the mapping used in the listener and in onViewStateRestored: index 0 is
        // subjective and index 1 is objective.
        frt_tab_zkg.setTabData(new String[]{"主观", "客观"});
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (frt_tab_zkg != null) {
            zkg = frt_tab_zkg.getCurrentTab() == 0 ? TYPE_ZG : TYPE_KG;
        }
    }

    /**
     * Every lookup goes through requireView(), so this runs only after the layout has been
     * inflated.
     */
    private void findviews() {
        frt_tiitle = requireView().findViewById(R.id.frt_tiitle);
        frt_bg_1_tv = requireView().findViewById(R.id.frt_bg_1_tv);
        frt_bg_2_tv = requireView().findViewById(R.id.frt_bg_2_tv);
        frt_bg_3_tv = requireView().findViewById(R.id.frt_bg_3_tv);
        frt_tv_1 = requireView().findViewById(R.id.frt_tv_1);
        frt_rv_1 = requireView().findViewById(R.id.frt_rv_1);
        frt_rv_2 = requireView().findViewById(R.id.frt_rv_2);
        frt_rv_3 = requireView().findViewById(R.id.frt_rv_3);
        frho_chart_law = requireView().findViewById(R.id.frho_chart_law);
        frt_tab_zkg = requireView().findViewById(R.id.frt_tab_zkg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_report_test;
    }

    /**
     * Returns false, and onEventComming below is empty, so no event-bus events are handled here.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
}
