/*
 * Hosts the mock-exam screen. Two TkMockExamsFragment pages, one for objective and one for
 * subjective questions, sit in a ViewPager linked to a TabLayout, and the toolbar's right button
 * opens the mock-exam history list. initViewsAndEvents must look up the views in findViews before
 * initView builds the pager, since initView uses mockVp and mockTabLayout.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.fragment.TkMockExamsFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

import java.util.ArrayList;

public class TkMockExamsActivity extends BaseActivity {

    private TabLayout mockTabLayout;
    private ViewPager mockVp;

    private VPFragmentAdapter vpFragmentAdapter;  //用来存放fragment的适配器

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_mock_exams;  //页面布局文件
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so no view is handed to the base class as a loading target.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        findViews();
        initView();
        initClick();
    }

    private void initClick() {
        // The extras are fixed, so the history list opens the same way whichever tab is showing.
        rightBtn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString(TkConstants.TITLE, "模考记录");
            bundle.putString(TkConstants.HISTORY_TYPE, "WM,MN");
            bundle.putString("type_history_zkg", "type_history_all");
            readyGo(TkHistoryListActivity.class, bundle);
        });
    }

    private void initTitle() {
        setTitle("示例模考");
        // rightBtn comes from the base activity; here it gets the history icon and is made
        // visible, before initClick attaches its listener.
        rightBtn.setImageResource(R.mipmap.tk_icon_history);
        rightBtn.setVisibility(View.VISIBLE);
    }

    private void initView() {
        //实现tablayout
        ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
        // Tab order follows list order, with index 0 as the kg page and index 1 as the zg page;
        // each fragment gets its tab title and a type code.
        fragments.add(TkMockExamsFragment.getInstance("客观题", "kg"));   //客观题
        fragments.add(TkMockExamsFragment.getInstance("主观题", "zg"));   //主观题
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        mockVp.setAdapter(vpFragmentAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after
        // setAdapter.
        mockTabLayout.setupWithViewPager(mockVp);
    }

    private void findViews() {
        mockTabLayout = (TabLayout) findViewById(R.id.mock_tabLayout);
        mockVp = (ViewPager) findViewById(R.id.mock_VP);
    }
}
