/*
 * Shows class-type categories in a grid. On start it asks a StoreOnlinePresenter for the types of
 * kind `type`. The presenter answers through the StoreOnlineView callbacks: getOnlineType with the
 * list, or showError with a message. When connected, the first request is posted to the root
 * view's queue. When offline, a network-error view is shown instead, and tapping it retries only
 * if the connection has come back.
 */
package com.pelrolio.storecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.adapter.StoreFace2FaceTeachAdapter;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.presenter.StoreOnlinePresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreOnlinePresenterImpl;
import com.pelrolio.storecomponent.view.StoreOnlineView;

import java.util.ArrayList;

/**
 * 面授教学
 *
 */
public class StoreFace2FaceTeachActivity extends BaseActivity implements StoreOnlineView {

    /**
     * Used only as the handle for posting the first request, so if the layout has no fl_root,
     * nothing is requested while connected.
     */
    private FrameLayout root;
    //在线班型
    private int type = 4;
    private GridView gridView;
    private WebView webView;
    //控制器
    private StoreOnlinePresenter storeOnlinePresenter;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_face2face_teach;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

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
        // Views must be found before the presenter is created, because a later getOnlineType
        // callback writes straight into gridView.
        findIds();
        //传递控制器
        storeOnlinePresenter = new StoreOnlinePresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != root) {
                // A zero delay still queues the request behind the current main-thread work, so
                // loading starts after initViewsAndEvents has returned.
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
                    // Connectivity is checked again, so tapping while still offline does nothing.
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
                // Unlike the offline retry, this one reissues the same request without checking
                // connectivity.
                storeOnlinePresenter.getOnlineType( TAG_LOG, type);
            }
        });
    }


    /**
     * 找到布局控件
     */
    private void findIds() {
        root = (FrameLayout) findViewById(R.id.fl_root);
        gridView=findViewById(R.id.gridview);
        webView=findViewById(R.id.webView);
    }




    /**
     * 加载在线班型类别数据
     *
     * @param onlineTypes
     */
    @Override
    public void getOnlineType( ArrayList<StoreTypeEntity> onlineTypes) {
        // Each result builds a new adapter that replaces the previous one, so the grid always
        // shows just the latest list.
        StoreFace2FaceTeachAdapter adapter=new StoreFace2FaceTeachAdapter(onlineTypes,mContext);
        gridView.setAdapter(adapter);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
