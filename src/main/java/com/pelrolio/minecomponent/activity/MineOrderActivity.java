/*
 * Lists the user's orders in five swipeable tabs, each backed by a MineOrderFragment given a title
 * and a status id. initViewsAndEvents sets the screen title, then findIds, then initFragments,
 * which pairs the two static arrays by index into fragments. It then wires those fragments through
 * VPFragmentAdapter into the pager and binds the tab bar to it.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MineOrderFragment;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

@RouteNode(path = "/order", desc = "我的订单列表")
public class MineOrderActivity extends BaseActivity {
    @Autowired
    String type;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    /**
     * titles and status are parallel arrays and must keep the same length and order: index i gives
     * tab i its name and status id. For example, index 2 pairs "待发货" with "1", and index 0 pairs
     * "全部" with "".
     */
    private static final String[] titles = {"全部", "待付款", "待发货", "已发货", "已完成"};
    private static final String[] status = {"", "0", "1", "2", "3"};

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_order;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("我的订单");
        // findIds must run first, because initFragments uses viewPager and tabLayout.
        findIds();
        initFragments();
    }

    private void initFragments() {
        ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            MineOrderFragment fragment = new MineOrderFragment();
            fragment.setName(titles[i]);
            fragment.setTypeId(status[i]);
            fragments.add(fragment);
        }
        // Relies on mContext being a FragmentActivity; any other context would throw
        // ClassCastException here.
        VPFragmentAdapter adapter = new VPFragmentAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // A limit of 5 with five pages keeps all the other pages alive, so no order list is
        // recreated when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setEnableScroll(true);
        // Bound last, since the tab layout reads its pages from the adapter that was just set.
        tabLayout.setViewPager(viewPager);
    }


    private void findIds() {
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.order_container);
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
    protected void onEventComming(EventCenter eventCenter) {

    }
}
