/*
 * Runs the teacher-side Q&A screen as three ViewPager2 tabs: pending reply, replied and
 * statistics. It reuses the student screen's layout and takes no launch extras. initViewsAndEvents
 * sets the title, finds the views and builds the pager. The adapter returns the activity's
 * fragment fields, which initView fills when they are null and onAttachFragment repoints to
 * restored instances. onActivityResult refreshes the pending and replied lists through those
 * fields.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MineQaServicePendingReplyTeacherFragment;
import com.pelrolio.minecomponent.fragment.MineQaServiceRepliedTeacherFragment;
import com.pelrolio.minecomponent.fragment.QaStatisticsFragment;
import com.luojilab.router.facade.annotation.RouteNode;

@RouteNode(path = "/MineQaServiceTeacherActivity", desc = "新答疑服务->教师端")
public class MineQaServiceTeacherActivity extends BaseActivity {
    /**
     * Holds the same value as the student screen's constant. It is matched against both the
     * request code and the result code.
     */
    public static final int QA_SERVICE_RESULT = 1011;
    private TabLayout qaTabLayout;
    private ViewPager2 qaViewpager;
    /**
     * The adapter hands out these three instances directly, so each must be assigned before the
     * pager first binds its page.
     */
    private QaStatisticsFragment qaStatisticsFragment;
    private MineQaServiceRepliedTeacherFragment repliedFragment;
    private MineQaServicePendingReplyTeacherFragment pendingReplyFragment;

    private QaAdapter pagerAdapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_qa_service;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1011 is handled. Result 1011 refreshes both pending and replied,
        // result -1 refreshes only pending, and anything else does nothing.
        if (QA_SERVICE_RESULT == requestCode) {
            if (resultCode == QA_SERVICE_RESULT) {
                //刷新待回复，已回复
                pendingReplyFragment.refresh();
                repliedFragment.refresh();
            } else if (resultCode == -1) {
                pendingReplyFragment.refresh();
            }
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the fields pointing at fragments the pager restored after recreation.
        if (fragment instanceof MineQaServicePendingReplyTeacherFragment) {
            pendingReplyFragment = (MineQaServicePendingReplyTeacherFragment) fragment;
        } else if (fragment instanceof MineQaServiceRepliedTeacherFragment) {
            repliedFragment = (MineQaServiceRepliedTeacherFragment) fragment;
        } else if (fragment instanceof QaStatisticsFragment) {
            qaStatisticsFragment = (QaStatisticsFragment) fragment;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("答疑");
        findViews();
        // initView relies on findViews having filled qaTabLayout and qaViewpager. initClick does
        // nothing here.
        initView();
        initClick();
    }

    private void initView() {
        pagerAdapter = new QaAdapter(getSupportFragmentManager(), getLifecycle());
        qaViewpager.setAdapter(pagerAdapter);
        // Titles follow the teacher page order, which differs from the student screen: 0 pending,
        // 1 replied, 2 statistics.
        new TabLayoutMediator(
                qaTabLayout,
                qaViewpager,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText("待回复");
                            break;
                        case 1:
                            tab.setText("已回复");
                            break;
                        case 2:
                            tab.setText("数据统计");
                            break;
                        default:
                            tab.setText("错误");
                            break;
                    }
                }
        ).attach();
        // Creates only the fragments that were not already restored through onAttachFragment.
        if (repliedFragment == null) repliedFragment = new MineQaServiceRepliedTeacherFragment();
        if (pendingReplyFragment == null) pendingReplyFragment = new MineQaServicePendingReplyTeacherFragment();
        if (qaStatisticsFragment == null) qaStatisticsFragment = new QaStatisticsFragment();
    }

    private void findViews() {
        qaTabLayout = findViewById(R.id.qa_tab_layout);
        qaViewpager = findViewById(R.id.qa_viewpager);
    }

    private void initClick() {

    }

    /**
     * Positions outside 0 to 2 return the statistics fragment. The item count of 3 must match the
     * three tab titles.
     */
    private class QaAdapter extends FragmentStateAdapter {

        public QaAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return pendingReplyFragment;
                case 1:
                    return repliedFragment;
                case 2:
                    return qaStatisticsFragment;
                default:
                    return qaStatisticsFragment;
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

}
