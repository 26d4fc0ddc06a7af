/*
 * Hosts the homework report screen: a date-range radio group and, depending on the class kind
 * passed in, one or two child report pages (objective and subjective) in a ViewPager2. The parent
 * keeps no report data. It obtains the activity-scoped LearningReportsViewModel and decides which
 * children exist. On every range change, custom date pick or page switch it forwards the range and
 * dates to the child of the checked page. Its own observer on the view model's three LiveData only
 * hides the loading indicator.
 */
package com.pelrolio.judicial.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.viewmodel.LearningReportsViewModel;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.Dialog2023;

public class ReportHwFragment extends BaseFragment implements Observer<Object> {

    /**
     * Class-kind codes compared against zkg: "1" is subjective only, "2" objective only, and "3"
     * both, which gives the pager two pages instead of one.
     */
    public static final String TYPE_ZG = "1";
    public static final String TYPE_KG = "2";
    public static final String TYPE_ZKG = "3";

    private String classId;
    /**
     * Static, like the two child fragment fields, so the static nested HwAdapter can read them;
     * each call to initView overwrites them.
     */
    private static String zkg;
    private LearningReportsViewModel viewModel;
    private RadioGroup frh_cb_group_date, frh_cb_group_zkg;

    private RadioButton frh_cb_kg, frh_cb_zg;

    private ViewPager2 frh_vp2;
    /**
     * Current range key: "yesterday", "week", "month", or "diy" for a custom range. It is
     * forwarded to the child on every load.
     */
    private String requestType = "week";

    private static ReportHwObjectiveFragment objectiveFragment;
    private static ReportHwSubjectiveFragment subjectiveFragment;

    /**
     * Last custom range picked in the calendar dialog. It is passed back to the dialog as its
     * preset and reused when the page changes in "diy" mode.
     */
    private String startDate;
    private String endDate;

    public ReportHwFragment() {

    }

    public static ReportHwFragment getInstance(String classId, String zkg) {
        ReportHwFragment fragment = new ReportHwFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("zkg", zkg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return frh_vp2;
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
        return R.layout.fragment_report_hw;
    }

    @Override
    protected void initViewsAndEvents() {
        // Scoped to the activity, the same instance the child fragments obtain, so their requests
        // and this fragment's observer meet on the same LiveData. Order matters below: zkg is read
        // before initView, views are found before use, and initView runs before initClick so its
        // setChecked calls fire no listener yet.
        viewModel = ViewModelProviders.of(requireActivity(), null).get(LearningReportsViewModel.class);
        initBundle();
        findviews();
        initView();
        initClick();
        initModel();
    }

    private void initModel() {
        // One observer serves all three streams; any emission, including an error, only hides
        // loading.
        viewModel.errorMsg.observe(this, this);
        viewModel.hwObjectiveEntity.observe(this, this);
        viewModel.hwSubjectiveEntity.observe(this, this);
    }

    /**
     * Sends the load to the child matching the checked type button; with zkg "1" only the
     * subjective button is checked, so the subjective child receives it. Null dates mean a preset
     * range.
     */
    private void initData(String startDate, String endDate) {
        if (frh_cb_kg.isChecked()) {//判断是否是客观
            if (objectiveFragment != null) {
                objectiveFragment.initData(requestType, startDate, endDate);
            }
        } else {
            if (subjectiveFragment != null) {
                subjectiveFragment.initData(requestType, startDate, endDate);
            }
        }
    }

    private void initClick() {
        //日期筛选
        frh_cb_group_date.setOnCheckedChangeListener((group, checkedId) -> {
            String type = null;
            switch (checkedId) {
                case R.id.frh_cb_day://昨日
                    JAnalyticsUtil.report_task_filter("昨日数据");
                    type = "yesterday";
                    break;
                case R.id.frh_cb_week://本周
                    JAnalyticsUtil.report_task_filter("本周数据");
                    type = "week";
                    break;
                case R.id.frh_cb_month://本月
                    JAnalyticsUtil.report_task_filter("本月数据");
                    type = "month";
                    break;
                case R.id.frh_cb_custom:
                    //自定义不处理这里
                    JAnalyticsUtil.report_task_filter("自定义");
                    // Only marks the mode; the load waits for a date pick in the click listener
                    // below.
                    requestType = "diy";
                    return;
            }
            // Reloads only on a real change, for example week to month, or diy to week, since the
            // custom case left requestType as "diy"; re-checking the current preset range does
            // nothing.
            if (!TextUtils.equals(requestType, type)) {
                requestType = type;
                initData(null, null);
            }
        });
        //自定义
        requireView().findViewById(R.id.frh_cb_custom).setOnClickListener(v -> {
            // The dialog opens on the last custom range; its callback shows loading, which
            // onChanged later hides, stores the range and loads it.
            Dialog2023.showCalendarDialog(requireContext(), startDate, endDate, (startDate, endDate) -> {
                showDialogLoading();
                this.startDate = startDate;
                this.endDate = endDate;
                initData(startDate, endDate);
            });
        });

        //主客观
        frh_cb_group_zkg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button to page index: objective is page 0 and subjective page 1, the layout
                // HwAdapter uses when both pages exist.
                if (checkedId == R.id.frh_cb_kg) {
                    frh_vp2.setCurrentItem(0);
                } else {
                    frh_vp2.setCurrentItem(1);
                }
            }
        });

        //滑动交互
        frh_vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the buttons in step with a swipe, then reloads the new page for the
                // current range; custom dates are passed only in "diy" mode.
                if (position == 0) {
                    frh_cb_kg.setChecked(true);
                } else {
                    frh_cb_zg.setChecked(true);
                }
                boolean diy = TextUtils.equals(requestType, "diy");
                initData(diy ? startDate : null, diy ? endDate : null);//切换页面后重新加载,判断加载逻辑在initData里面
            }
        });
    }

    private void initView() {
        //主客观,zkg为客时，默认第一页
        if (TextUtils.equals(zkg, TYPE_ZKG)) {//判断班级是否是主客观班
            frh_cb_group_zkg.setVisibility(View.VISIBLE);
            objectiveFragment = ReportHwObjectiveFragment.getInstance(requestType, classId);
            subjectiveFragment = ReportHwSubjectiveFragment.getInstance(requestType, classId);
            frh_cb_kg.setChecked(true);//默认选择客观
        } else {
            frh_cb_group_zkg.setVisibility(View.GONE);
            if (TextUtils.equals(zkg, TYPE_KG)) {//判断是否是客观班
                objectiveFragment = ReportHwObjectiveFragment.getInstance(requestType, classId);
                frh_cb_kg.setChecked(true);
            } else if (TextUtils.equals(zkg, TYPE_ZG)) {//判断是否是主观班
                subjectiveFragment = ReportHwSubjectiveFragment.getInstance(requestType, classId);
                frh_cb_zg.setChecked(true);
            } else {//都不是,未知错误
                frh_vp2.post(() -> {
                    showError("未知错误");
                });
            }
        }
        // Set after the child fragments exist, because createFragment hands out these static
        // instances.
        frh_vp2.setAdapter(new HwAdapter(this));//与frh_cb_group_zkg.setVisibility(View.VISIBLE);一起判断规则
    }


    private void findviews() {
        frh_cb_group_date = requireView().findViewById(R.id.frh_cb_group_date);
        frh_cb_group_zkg = requireView().findViewById(R.id.frh_cb_group_zkg);
        frh_cb_kg = requireView().findViewById(R.id.frh_cb_kg);
        frh_cb_zg = requireView().findViewById(R.id.frh_cb_zg);
        frh_vp2 = requireView().findViewById(R.id.frh_vp2);
    }



    private void initBundle() {
        if (getArguments() != null) {
            classId = requireArguments().getString("classId");
            zkg = requireArguments().getString("zkg");
        }
    }

    static class HwAdapter extends FragmentStateAdapter {

        public HwAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Page 0 is objective and page 1 subjective only for zkg "3"; otherwise the single
            // page is whichever child initView created.
            if (TextUtils.equals(zkg, TYPE_ZKG)) {
                if (position == 0) {
                    return objectiveFragment;
                } else {
                    return subjectiveFragment;
                }
            } else {
                if (TextUtils.equals(zkg, TYPE_KG)) {
                    return objectiveFragment;
                } else if (TextUtils.equals(zkg, TYPE_ZG)) {
                    return subjectiveFragment;
                } else {
                    // An unrecognised zkg gets an empty page so the error can be shown.
                    return new Fragment();
                }
            }
        }

        @Override
        public int getItemCount() {
            // Must agree with initView: two pages only when both children were created.
            if (TextUtils.equals(zkg, TYPE_ZKG)) {
                return 2;//需要显示主客观
            } else {
                return 1;
            }
        }
    }


    @Override
    public void onChanged(Object reportHwObjectiveEntity) {
        hideLoading();
    }
}
