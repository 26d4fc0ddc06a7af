/*
 * Hosts TkMyVipFragment in the tanmv_fragment container and adds a toolbar text button that opens
 * TkMyReplayActivity. The container check below means that a fragment already restored into the
 * container is reused, and a second one is not added on top of it.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.fragment.TkMyVipFragment;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

public class TkNewMyVipActivity extends BaseActivity {
    @Override
    protected void getBundleExtras(Bundle extras) {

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
        return R.layout.tk_activity_new_my_vip;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("VIP刷题");
        // The fragment is added, not replaced, only when the container does not already hold one.
        if (getSupportFragmentManager().findFragmentById(R.id.tanmv_fragment) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.tanmv_fragment, new TkMyVipFragment());
            transaction.commit();
        }
        // rightText is the base activity's toolbar text view; it is made visible here and styled
        // as a blue link-style action.
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.tv_default_blue));
        // The single-argument setTextSize takes its value in scaled pixels (sp).
        rightText.setTextSize(14);
        rightText.setText("我的提问");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(TkMyReplayActivity.class);
            }
        });
    }


    @Override
    protected View getLoadingTargetView() {
        // Returns null, so no view is provided to the base class as a loading target for this
        // screen.
        return null;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
