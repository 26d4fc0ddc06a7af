/*
 * Builds a screen with a collapsing header and three tabs over a ViewPager: two web fragments that
 * load pages under Constants.BASE_URL_H5, with a plan fragment between them. initViewsAndEvents
 * hides the inherited toolbar and then calls findIds first, because initFragments and
 * paddingViewpager both use the views it looks up. initFragments sets the pager adapter before
 * paddingViewpager binds the TabLayout to that populated pager.
 */
package com.pelrolio.mediacomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaCommonTabPagerAdapter;
import com.pelrolio.mediacomponent.fragment.MediaExplainPlanFragment;
import com.pelrolio.mediacomponent.fragment.MediaExplainWebFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 说明页
 */

public class MediaExplainActivity extends BaseActivity implements OnTabSelectListener{

    private ViewPager viewpager;
    private TabLayout tabLayout;
    /**
     * Filled once by initFragments. The fragments appear in the order schedule page, upload plan,
     * introduction page, which matches the title list given to the adapter.
     */
    private  ArrayList<BaseLazyFragment> fragments=new ArrayList<>();
    private AppBarLayout appbar;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Page names relative to the H5 base; for example, Constants.BASE_URL_H5 + "schedule.html"
     * becomes the first tab's EXPLAIN_URL.
     */
    private final String urlPlan="schedule.html";
    private final String urlInfo="classroomIntroduced.html";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_explain;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setVisibility(View.GONE);
        findIds();
        initFragments();
        paddingViewpager();
    }

    private void paddingViewpager() {
        tabLayout.setupWithViewPager(viewpager);
        // MODE_FIXED lays all three tabs across the width with no horizontal scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initFragments() {
        MediaExplainWebFragment fragment1 = new MediaExplainWebFragment();
        Bundle bundle1=new Bundle();
        // The web fragment gets its page only through the "EXPLAIN_URL" argument, so each web tab
        // needs its own bundle, set before the fragment is handed to the adapter.
        bundle1.putString("EXPLAIN_URL",Constants.BASE_URL_H5+urlPlan);
        fragment1.setArguments(bundle1);
        fragment1.setName("课表安排");
        // The plan fragment gets no arguments; only its name is set.
        BaseLazyFragment fragment2=new MediaExplainPlanFragment();
        fragment2.setName("上传计划");
        MediaExplainWebFragment fragment3=new MediaExplainWebFragment();
        fragment3.setName("免费课堂介绍");
        Bundle bundle2=new Bundle();
        bundle2.putString("EXPLAIN_URL",Constants.BASE_URL_H5+urlInfo);
        fragment3.setArguments(bundle2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // Titles are repeated here in the same order as the fragments list, so adding or
        // reordering a tab means changing the names, this title list and the fragments list
        // together.
        MediaCommonTabPagerAdapter mediaCommonTabPagerAdapter=new MediaCommonTabPagerAdapter(getSupportFragmentManager(),3, Arrays.asList("课表安排", "上传计划", "免费课堂介绍"),fragments,mContext);
        viewpager.setAdapter(mediaCommonTabPagerAdapter);
    }

    private void findIds() {
        collapsingToolbar = (CollapsingToolbarLayout)findViewById(R.id.collapsingToolbar);
        tabLayout = (TabLayout)findViewById(R.id.tabLayout);
        appbar = (AppBarLayout)findViewById(R.id.appbar);
        viewpager = (ViewPager)findViewById(R.id.viewpager);
        // A tap anywhere on the toolbar closes the activity.
        findViewById(R.id.toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // This title shows only in the collapsed toolbar, because the expanded title color below
        // is fully transparent.
        collapsingToolbar.setTitle("免费网络课堂");
        //展开时标题透明，收缩后Toolbar上标题为白色
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00ffffff"));
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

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
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }
}
