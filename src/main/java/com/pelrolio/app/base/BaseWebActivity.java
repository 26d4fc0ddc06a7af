/*
 * Shows one web page in a WebView with pull-to-refresh, an optional toolbar and a title taken from
 * the extras or, failing that, from the page. initViewsAndEvents reads the url, title and
 * showTopBar that getBundleExtras stored; if no extras were read, it sees their defaults (null,
 * null, true), shows a toast and loads nothing. The webView field links setup to back navigation
 * and to onDestroy.
 */
package com.pelrolio.app.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrolio.app.R;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Shows the web page BUNDLE_KEY_URL under the title BUNDLE_KEY_TITLE (the page's own title when
 * none is given); BUNDLE_KEY_SHOW_TOP_BAR false hides the toolbar. Pull down reloads the page.
 */
public class BaseWebActivity extends BaseActivity {

    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_SHOW_TOP_BAR = "BUNDLE_KEY_SHOW_TOP_BAR";

    private String url;
    private String title;
    private boolean showTopBar = true;
    private ProgressWebView webView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString(BUNDLE_KEY_URL);
        title = extras.getString(BUNDLE_KEY_TITLE);
        // Absent the extra, showTopBar stays true, so only an explicit false hides the toolbar.
        showTopBar = extras.getBoolean(BUNDLE_KEY_SHOW_TOP_BAR, true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_html;
    }

    @Override
    protected void initViewsAndEvents() {
        // mToolbar is null when the layout has no common toolbar, and the check keeps that case
        // from throwing.
        if (mToolbar != null && !showTopBar) {
            mToolbar.setVisibility(View.GONE);
        }
        // setTitle ignores a null or empty title, which leaves the page's own title to fill the
        // toolbar later. A 20-character title shows as its first 12 characters plus "...".
        setTitle(title);
        final SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        webView = findViewById(R.id.my_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // finishRefresh runs after every page finish, the first load included, and ends any
        // spinner a pull started.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.finishRefresh();
            }
        });
        webView.setReceivedTitleListener(new ProgressWebView.ReceivedTitleListener() {
            @Override
            public void receivedTitle(String pageTitle) {
                // A title from the extras always wins, because the page's title is used only when
                // none was passed.
                if (TextUtils.isEmpty(title)) {
                    setTitle(pageTitle);
                }
            }
        });
        refreshLayout.setOnRefreshListener(layout -> webView.reload());
        if (TextUtils.isEmpty(url)) {
            showToast("获取URL地址失败");
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and leaves the screen only when no earlier page
        // remains.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initViewsAndEvents assigned webView.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected View getLoadingTargetView() {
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
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
