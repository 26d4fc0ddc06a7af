/*
 * Shows the collection book as two TkCollectionFragment pages, "客观题" with type "1" and "主观题" with
 * type "2", in a ViewPager tied to a SlidingTabLayout. initView makes the status bar tint and the
 * toolbar white, hides the title divider and calls StatusBarUtil.StatusBarLightMode. onKeyDown
 * gives the currently shown page a first look at every key. The activity consumes the event only
 * when that page returns true and the key is back; otherwise the default handling runs.
 */
package com.pelrolio.communitycomponent.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.fragment.TkCollectionFragment;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class TkCollectionBookActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewpager;
    private VPFragmentAdapter vpFragmentAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_collection_book;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Views are looked up before initFragments, which binds them.
        tabLayout = (SlidingTabLayout) findViewById(R.id.collect_tab_layout);
        viewpager = (ViewPager) findViewById(R.id.collect_viewpager);
        initView();
        initFragments();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        findViewById(R.id.iv_title_line).setVisibility(View.GONE);
        setTitle("收藏本");
        StatusBarUtil.StatusBarLightMode(this);
    }

    private void initFragments() {
        List<BaseLazyFragment> fragments = new ArrayList<>();

        fragments.add(TkCollectionFragment.getInstance("客观题", "1"));
        fragments.add(TkCollectionFragment.getInstance("主观题", "2"));
        // The limit equals the page count (2), so the page that is not shown is still kept by the
        // pager when the user switches tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(vpFragmentAdapter);
        // Must follow setAdapter, because the tab layout reads the pager's adapter when it is
        // bound.
        tabLayout.setViewPager(viewpager);
    }


    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    //用来判断其余fragment解决的键盘输入时，子fragment是否响应键盘事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (vpFragmentAdapter != null) {
            // The cast relies on every page being a TkCollectionFragment, which holds for the two
            // pages added in initFragments.
            TkCollectionFragment collectionFragment = (TkCollectionFragment) vpFragmentAdapter.getCurrentFragment();
            if (collectionFragment != null) {
                // Called for every key, not only back; the key code is checked only after the page
                // has answered.
                boolean isExit = collectionFragment.onKeyDown();
                if (isExit) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


}
