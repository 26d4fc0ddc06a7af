/*
 * Opens a page address from the intent in a WebView under the activity's title bar.
 * getBundleExtras keeps url and title in fields. initViewsAndEvents then sets up the WebView and
 * loads url, back presses walk the page history before leaving, and onDestroy tears the WebView
 * down.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;

/**
 * CC live or replay shown as a web page (the "line 2" choice of the CC selector dialog).
 * CC_WEB_URL is the full page address (cookies already attached by the caller), TITLE the bar title;
 * a replay also passes LIVE_ID and ROOM_ID.
 */
public class MineCCWebViewActivity extends BaseActivity {
    public static final String CC_WEB_URL = "ccWebUrl";
    public static final String TITLE = "title";
    public static final String LIVE_ID = "live_id";
    public static final String ROOM_ID = "room_id";

    private String url;
    private String title;
    private WebView mWebView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // initViewsAndEvents reads these two fields, so they must be set before it runs. A missing
        // extra leaves the title null, or leaves url null so that no page is loaded.
        url = extras.getString(CC_WEB_URL);
        title = extras.getString(TITLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_cc_webview;
    }

    @Override
    protected View getLoadingTargetView() {
        // mWebView stays null until initViewsAndEvents has run.
        return mWebView;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle(title);
        mWebView = (WebView) findViewById(R.id.live_webview);
        WebSettings settings = mWebView.getSettings();
        // JavaScript, DOM storage and media playback without a user gesture are turned on for the
        // page's scripts and media.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first, and the activity closes only from the first
        // page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy. The null check covers an activity that
        // closed before initViewsAndEvents set the field.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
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
