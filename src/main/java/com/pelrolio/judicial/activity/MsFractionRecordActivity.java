/*
 * Shows a two-tab pager of penalty and reward records. Each tab is a MsFractionRecordFragment
 * built with a label and a type code, "0" for the first tab and "1" for the second. The fragments
 * are wrapped in a fragment adapter and bound to the sliding tab strip. The toolbar's right text
 * is styled as a small score label with an icon, and its value is written only through
 * setFraction.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.fragment.MsFractionRecordFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(desc = "奖惩记录学员端", path = "/fractionRecordStudent")
public class MsFractionRecordActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ms_fraction_record;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("奖惩记录");
        showBottomLine(true);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.tv_default_blue));
        rightText.setTextSize(12);
        // The icon sits to the left of the text with an 8-pixel gap.
        rightText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_fraction_small),null,null,null);
        rightText.setCompoundDrawablePadding(8);
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = (XViewPager) findViewById(R.id.viewpager);
        List<BaseLazyFragment> fragmentList = new ArrayList<>();
        fragmentList.add(MsFractionRecordFragment.getInstance("处罚","0"));
        fragmentList.add(MsFractionRecordFragment.getInstance("奖励","1"));
        // A limit equal to the fragment count (2) keeps both tabs alive when switching instead of
        // rebuilding them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        VPFragmentAdapter fragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The tab strip is bound after the adapter is set, so it can build one tab per adapter
        // page.
        tabLayout.setViewPager(viewPager);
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

    /**
     * Public so that code holding this activity can write the score; for example, a count of 85
     * shows the fixed prefix followed by 85.
     */
    public void setFraction(int count){
        rightText.setText("我的分数 " + count);
    }
}
