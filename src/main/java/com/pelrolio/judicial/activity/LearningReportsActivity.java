/*
 * Shows a class learning report as three swipeable tabs, 听课, 作业 and 考试, each backed by a fragment
 * built from classId. initViewsAndEvents closes the screen when classId is empty. Otherwise
 * findViews binds the tab bar and pager, and initviews attaches a fragment adapter and a
 * TabLayoutMediator that titles each tab. zkg reaches only the homework fragment and isFree only
 * the test fragment. Selecting a tab reports its text through JAnalyticsUtil.report_tag.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.fragment.ReportHwFragment;
import com.pelrolio.judicial.fragment.ReportLecturesFragment;
import com.pelrolio.judicial.fragment.ReportTestFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.luojilab.router.facade.annotation.RouteNode;

/**
 * 功能：学习报告-新
 */
@RouteNode(path = "/LearningReportsActivity", desc = "学习报告-新")
public class LearningReportsActivity extends BaseActivity {

    /**
     * The order of this array fixes the page order, and its length is the page count returned by
     * getItemCount.
     */
    public static final String[] TAB_LIST = new String[]{"听课", "作业", "考试"};
    private String classId;
    private TabLayout alr_tab_layout;
    private ViewPager2 alr_vp;
    public static final String ID_CLASS = "classId";
    public static final String TYPE_ZKG = "zkg";
    /**
     * Vp2Adapter is an inner class and builds a new instance for each page request, kept in these
     * fields. They are also assigned in initviews before the adapter is set on the pager.
     */
    private ReportLecturesFragment lecturesFragment;
    private ReportHwFragment hwFragment;
    private ReportTestFragment testFragment;
    /**
     * Defaults to "2", and getBundleExtras keeps "2" when the extra is absent.
     */
    private String zkg = "2";
    private boolean isFree;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read from the ID_CLASS key; the empty check in initViewsAndEvents handles a missing or
        // empty value.
        classId = extras.getString(ID_CLASS);
        zkg = extras.getString(TYPE_ZKG, "2");
        isFree = extras.getBoolean("is_free", false);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learning_reports;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // finish() does not return, so return here to skip the setup below.
        if (TextUtils.isEmpty(classId)) {
            showToast("班级参数异常，请稍后再试");
            finish();
            return;
        }
        setTitle("学习报告");
        // findViews must run first, since initviews sets the adapter on alr_vp.
        findViews();
        initviews();
    }

    private void initviews() {
        lecturesFragment = ReportLecturesFragment.getInstance(classId);
        hwFragment = ReportHwFragment.getInstance(classId, zkg);
        testFragment = ReportTestFragment.getInstance(classId, isFree);
        // The adapter must be set before attach below; TabLayoutMediator.attach throws if the
        // pager has no adapter.
        alr_vp.setAdapter(new Vp2Adapter(this));
        // Inflates one custom view per tab without a parent and labels them from TAB_LIST in the
        // same order.
        final View tabView1 = getLayoutInflater().inflate(R.layout.tab_tv, null);
        final View tabView2 = getLayoutInflater().inflate(R.layout.tab_tv, null);
        final View tabView3 = getLayoutInflater().inflate(R.layout.tab_tv, null);
        ((TextView) tabView1.findViewById(R.id.tt_tv)).setText(TAB_LIST[0]);
        ((TextView) tabView2.findViewById(R.id.tt_tv)).setText(TAB_LIST[1]);
        ((TextView) tabView3.findViewById(R.id.tt_tv)).setText(TAB_LIST[2]);
        TabLayoutMediator m = new TabLayoutMediator(alr_tab_layout, alr_vp, (tab, position) -> {
            // The tab text is set as well as the custom view, so tab.getText has a value when the
            // selection listener reads it.
            tab.setText(TAB_LIST[position]);
            if (position == 0)
                tab.setCustomView(tabView1);
            else if (position == 1)
                tab.setCustomView(tabView2);
            else if (position == 2)
                tab.setCustomView(tabView3);
        });
        m.attach();
    }

    //适配器
    class Vp2Adapter extends FragmentStateAdapter {

        /**
         * Tied to this activity, so the pages are managed by its fragment manager and lifecycle.
         */
        public Vp2Adapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 or 1 yields the test fragment; since getItemCount returns
            // 3, that happens only at position 2.
            if (position == 0) {
                lecturesFragment = ReportLecturesFragment.getInstance(classId);
                return lecturesFragment;
            } else if (position == 1) {
                hwFragment = ReportHwFragment.getInstance(classId, zkg);
                return hwFragment;
            } else {
                testFragment = ReportTestFragment.getInstance(classId, isFree);
                return testFragment;
            }
        }

        @Override
        public int getItemCount() {
            return TAB_LIST.length;
        }
    }

    private void findViews() {
        alr_tab_layout = findViewById(R.id.alr_tab_layout);
        alr_vp = findViewById(R.id.alr_vp);
        alr_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On each selection, reports the selected tab's title, set by the mediator, to
                // analytics.
                JAnalyticsUtil.report_tag(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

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
}
