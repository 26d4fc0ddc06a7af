/*
 * Shows a fixed booking-failed page from its layout. The only step at runtime is setting the
 * title; every other hook of BaseActivity is left empty, returns null or returns false.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;

/**
 * 预约失败: the page an unsuccessful class booking leads to.
 */
public class MineAppointmentFailedActivity extends BaseActivity {

    /**
     * No extras are read, so anything the caller passes is ignored.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_appointment_failed;
    }

    @Override
    protected View getLoadingTargetView() {
        // No view is offered as a loading target, because this page loads nothing.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title is set from a literal in code, not from a string resource.
        setTitle("预约失败");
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
