/*
 * Shows a web page in a ProgressWebView, with the address and toolbar title taken from the extras
 * under the keys URL and TITLE. initViewsAndEvents turns on JavaScript and DOM storage, keeps
 * navigation inside the view with a plain WebViewClient, and loads the page. The same web view is
 * handed to the base class as the loading target.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;

/**
 * 常见问题: shows the help page at URL under the title TITLE.
 */
public class MineCommonProblemFeedbackActivity extends BaseActivity {
    /**
     * Extra keys that callers must use when they start this activity.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    private String url;
    private String title;
    private ProgressWebView webView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString(URL);
        title = extras.getString(TITLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_mine_webview;
    }

    @Override
    protected View getLoadingTargetView() {
        // Null until initViewsAndEvents has found the view, so a call before that gets no target.
        return webView;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle(title);
        webView = (ProgressWebView) findViewById(R.id.my_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without a WebViewClient, tapped links would leave this view and open in an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // With no url extra the view stays blank instead of loading a null address.
        if (url != null) {
            webView.loadUrl(url);
        }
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
