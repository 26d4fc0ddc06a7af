/*
 * Shows a web page in a fragment, taking the URL and title from the launch extras. Both the
 * toolbar back button and the hardware back key step back through the page's history, and the
 * activity closes only when there is nothing left to go back to.
 */
package com.pelrolio.app.store;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.pelrolio.app.R;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

public class YzWebViewActivity extends BaseActivity {

    /**
     * Intent extra keys that callers must use to pass the URL and the title.
     */
    public static final String URL = "url_1020";
    public static final String Title = "title_1021";

    private String url;
    private String title;
    private YzWebViewFragment fragment;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_yz_webview;
    }

    @Override
    protected View getLoadingTargetView() {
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

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Assumes the extras are present; a missing key leaves the field null.
        url = extras.getString(URL);
        title = extras.getString(Title);
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle(title);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Reuses a fragment restored after recreation; otherwise adds a new one.
        fragment = (YzWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.yz_fragment);
        if (fragment == null) {
            fragment = YzWebViewFragment.getInstance(false, url, RecommendAdUtil.MALL_03);
            transaction.add(R.id.yz_fragment, fragment);
        }
        // Commits even when nothing was added, which leaves the restored fragment unchanged.
        transaction.commit();
        // leftBtn comes from the base activity; this handler mirrors the back-key handling below.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment.canGoBack()) {
                    fragment.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the page has history; otherwise the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && fragment.canGoBack()) {
            fragment.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
