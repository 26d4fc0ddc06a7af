/*
 * Consultation screen whose only action is the phone row. Tapping the row starts an ACTION_DIAL
 * intent with a tel: URI, which opens the dialer with the number filled in but does not place the
 * call, so no call permission is involved. The other base-class hooks are empty or return null or
 * false.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;

/**
 * 咨询: the phone row opens the dialer with the service number.
 */
public class MineConsultActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_consult;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("咨询");
        findViewById(R.id.mine_rl_phone).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number is a literal appended to the tel: scheme, so this literal is the only
            // place to change it.
            intent.setData(Uri.parse("tel:" + "4000000000"));
            startActivity(intent);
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
