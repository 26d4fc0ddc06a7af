/*
 * Hosts three tabbed pages: a store page from YzWebViewFragment and two web pages loaded from
 * paths under HttpClient.BASE_URL. initViewsAndEvents looks up the views, sets the title and the
 * right button, and attaches a FragmentPagerAdapter whose page titles come from tabTitles.
 * setupWithViewPager then ties tab selection to the pager. The right button opens a target taken
 * from a public-parameter entry looked up by code.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.PublicParamEntity;
import com.pelrolio.app.fragment.JsWebViewFragment;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.store.YzWebViewFragment;
import com.pelrolio.app.utils.PublicParamUtil;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.TabLayoutUtil;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;

public class ZxwsActivity extends BaseActivity implements View.OnClickListener{
    private TabLayout zxws_tabLayout;
    private XViewPager zxws_viewPager;
    /**
     * Indexes 0 to 2 match the pager positions; getPageTitle and the two web fragments take their
     * titles from here.
     */
    private final String[] tabTitles = {"精品网课", "师资介绍", "0元内部课"};

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must run first, because every later statement uses the two views it assigns.
        findViews();
        setTitle("精品网课");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.add_group_black));
        rightBtn.setOnClickListener(this);
        zxws_viewPager.setEnableScroll(false);
        TabLayoutUtil.reflex(zxws_tabLayout);
        zxws_tabLayout.addTab(zxws_tabLayout.newTab().setText(tabTitles[0]));
        zxws_tabLayout.addTab(zxws_tabLayout.newTab().setText(tabTitles[1]));
        zxws_tabLayout.addTab(zxws_tabLayout.newTab().setText(tabTitles[2]));
        // With only three pages, a limit of 3 keeps every created page's fragment attached.
        zxws_viewPager.setOffscreenPageLimit(3);
        zxws_viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Fragments built by getItem are kept here and returned on later requests for the same
            // position instead of being rebuilt.
            final ArrayList<Fragment> fragments = new ArrayList<>(3);

            @Override
            public Fragment getItem(int position) {
                if (fragments.size() > 0 && position < fragments.size()) {
                    return fragments.get(position);
                } else {
                    BaseFragment baseFragment;
                    // Positions 1 and 2 load fixed HTML paths relative to BASE_URL with an empty
                    // second argument; any other position, which is 0 here, gets the
                    // YzWebViewFragment for Constants.YZ_HOME_ZXWS with RecommendAdUtil.IDX_03.
                    if (position == 1) {
                        baseFragment = JsWebViewFragment.getInstance(tabTitles[position], "", HttpClient.BASE_URL + "/site/hd/resources/app/teacher.html");
                    } else if (position == 2) {
                        baseFragment = JsWebViewFragment.getInstance(tabTitles[position], "", HttpClient.BASE_URL + "/site/hd/resources/app/zeroFree.html");
                    }else
                        baseFragment = YzWebViewFragment.getInstance(false, Constants.YZ_HOME_ZXWS, RecommendAdUtil.IDX_03);
                    fragments.add(baseFragment);
                    return fragments.get(position);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public int getCount() {
                // Fixed at 3, matching tabTitles and the three cases in getItem.
                return 3;
            }
        });
        // Called after setAdapter, so the tabs are filled from the adapter's getPageTitle.
        zxws_tabLayout.setupWithViewPager(zxws_viewPager);
    }

    private void findViews() {
        zxws_tabLayout=(TabLayout) findViewById(R.id.zxws_tabLayout);
        zxws_viewPager=(XViewPager)findViewById(R.id.zxws_viewPager);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_axws;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_rightbtn:
                // Reads the entry for PublicParamUtil.WKXXQ and passes its value and bz2 to
                // WeChatUtil.Applet; when no entry is found, the click does nothing.
                PublicParamEntity publicParamEntity=PublicParamUtil.getDataByCode(mContext,PublicParamUtil.WKXXQ);
                if(publicParamEntity!=null){
                    WeChatUtil.Applet(mContext, publicParamEntity.getValue(), publicParamEntity.getBz2());
                }
                break;
        }
    }
}
