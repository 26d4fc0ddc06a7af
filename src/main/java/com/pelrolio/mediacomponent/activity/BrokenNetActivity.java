/*
 * Shows a screen while the network is down and closes itself once a connection is available. There
 * are two ways out: the user taps the image and a connectivity check passes, or onNetworkConnected
 * is invoked. In both cases it posts an EventCenter with code 457 and the "from" extra on the
 * default EventBus, then finishes.
 */
package com.pelrolio.mediacomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.mediacomponent.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 断网页面
 */

public class BrokenNetActivity extends BaseActivity {
    /**
     * Read from the "from" key of the extras and sent back as the event's data; it stays null when
     * no bundle is given.
     */
    private String from;
    private ImageView imageView;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            from = bundle.getString("from");
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_broken_net;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.dialog_broken_net);
    }

    @Override
    protected void initViewsAndEvents() {
        imageView = (ImageView) findViewById(R.id.media_broken_net);
        // mToolbar is inherited from the base class and hidden, so this page shows only its own
        // layout.
        mToolbar.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connectivity check is repeated on each tap, and only a connected state posts
                // the event and closes the page; otherwise the page stays open and shows a toast.
                if (NetUtils.isNetworkConnected(mContext)) {
                    EventBus.getDefault().post(new EventCenter<>(457, from));
                    finish();
                } else {
                    showToast("网络未连接");
                }

            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Same event and exit as the tap path, so either path produces an identical result for
        // listeners.
        EventBus.getDefault().post(new EventCenter<>(457, from));
        finish();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
