/*
 * Final screen of the account-cancellation flow: it sets the title and wires the one confirm
 * button, which opens the main activity through the component router and then finishes this
 * screen. Every other base-class hook is empty or returns null or false. So there is no loading
 * view, no custom transition, no event-bus binding and no reaction to network changes.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;

/**
 * Shown once the account is cancelled (and logged out); confirm goes back to the home page.
 */
public class MineCancelAccountSuccessActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_cancel_account_success;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("注销账号");
        findViewById(R.id.amcas_confirm).setOnClickListener(v -> {
            UIRouter.getInstance().openUri(mContext, "DDComp://app/mainActivity", null);
            // Finishing after the route call keeps this screen off the back stack, so pressing
            // back from the main activity cannot return to it.
            finish();
        });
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
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }
}
