/*
 * Builds a tabbed pager of class types. On start it asks a StoreOnlinePresenter for types of kind
 * `type` and handles the answer through the StoreOnlineView callbacks. When the list arrives, each
 * entry becomes one StoreOnlineFragment, in list order. Each fragment is named after the entry and
 * carries the entry's id as an argument. The tab strip is bound to the pager so its tabs follow
 * those pages. Offline start and error handling follow the same retry pattern: the network-error
 * view checks connectivity, the error view does not.
 */
package com.pelrolio.storecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.fragment.StoreOnlineFragment;
import com.pelrolio.storecomponent.presenter.StoreOnlinePresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreOnlinePresenterImpl;
import com.pelrolio.storecomponent.view.StoreOnlineView;

import java.util.ArrayList;

/**
 * 在线班型界面
 */
public class StoreOnlineActivity extends BaseActivity implements StoreOnlineView {

    private LinearLayout root;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    //在线班型
    private int type = 4;
    //控制器
    private StoreOnlinePresenter storeOnlinePresenter;


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_online;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        // root serves two roles: it is handed to the base class as the loading target, and it is
        // the handle used to post the first request.
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        findIds();
        //传递控制器
        storeOnlinePresenter = new StoreOnlinePresenterImpl(mContext, this);
        // If root is null while connected, no request is made and the screen stays empty.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != root) {
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        storeOnlinePresenter.getOnlineType(TAG_LOG, type);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while still offline is ignored; the request only goes out once a
                    // connection exists.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        storeOnlinePresenter.getOnlineType(TAG_LOG, type);
                    }
                }
            });
        }
    }


    /**
     * 控制错误的页面显示
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This retry reissues the same request without checking connectivity.
                storeOnlinePresenter.getOnlineType( TAG_LOG, type);
            }
        });
    }


    /**
     * 找到布局控件
     */
    private void findIds() {
        root = (LinearLayout) findViewById(R.id.root);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_top);
        viewPager = (XViewPager) findViewById(R.id.vp_container);
    }


    /**
     * 加载在线班型类别数据
     *
     * @param onlineTypes
     */
    @Override
    public void getOnlineType( ArrayList<StoreTypeEntity> onlineTypes) {
        //初始化所有的fragment
        ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
        // An empty list produces no fragments, so the pager gets an adapter with zero pages and
        // the tab strip shows no tabs.
        for (int i = 0; i < onlineTypes.size(); i++) {
            StoreOnlineFragment fragment = new StoreOnlineFragment();
            StoreTypeEntity entity = onlineTypes.get(i);
            fragment.setName(entity.getName());
            Bundle bundle = new Bundle();
            // The entity id travels under the key "online_type" in the fragment arguments, so
            // renaming the key here must be matched wherever those arguments are read.
            bundle.putString("online_type", entity.getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Pages are managed by this activity's support fragment manager, with one page per entry
        // in fragments.
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setEnableScroll(true);
        viewPager.setAdapter(adapter);
        // The adapter is set first because the tab layout reads its pages from the pager's adapter
        // when it is bound.
        tabLayout.setViewPager(viewPager);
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
