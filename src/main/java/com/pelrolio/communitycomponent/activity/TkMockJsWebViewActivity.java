/*
 * Shows the web page named by the "url" extra in a ProgressWebView with JavaScript and DOM storage
 * on, and gives the page a JavaScript bridge named "android" that can open WeChat mini programs or
 * WeChat customer service, or close this activity. The WebViewClient stores each page that starts
 * loading in pageUrl. Every bridge method first checks that page, or the start url before any page
 * has started, against the start url with HttpClient.isAppPage, and does nothing when the check
 * fails. Navigations whose scheme does not start with "http", and all downloads, are handed to
 * other apps through ACTION_VIEW intents. Cookies from TkCookieStore are added for the start url
 * before it is first loaded.
 */
package com.pelrolio.communitycomponent.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.net.TkCookieStore;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

public class TkMockJsWebViewActivity extends BaseActivity {
    /**
     * Extras key under which callers pass the start address.
     */
    public static final String URL = "url";
    private ProgressWebView mWebView;
    /**
     * Start address: it is loaded once and is also the reference page for every isAppPage check.
     */
    private String url;
    /** The page the web view is on, once one has started loading. */
    private volatile String pageUrl;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString(URL);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_mock_js_web_view;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.StatusBarLightMode(this, false);
        setSystemBarTintDrawable(getResources().getDrawable(R.color.transparent));
        // The page fills the screen, with no toolbar and a transparent system bar tint.
        mToolbar.setVisibility(View.GONE);
        mWebView = findViewById(R.id.mine_webview);
        WebSettings settings1 = mWebView.getSettings();
        settings1.setJavaScriptEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        // Wide viewport plus overview mode lets the page lay out at its own width and then scale
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true); // 打开 DOM storage 功能
        settings1.setLoadsImagesAutomatically(true);// 支持自动加载图片
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // Page scripts reach the JavaScriptinterface methods as window.android.<method>, and only
        // methods marked @JavascriptInterface are exposed.
        mWebView.addJavascriptInterface(new JavaScriptinterface(mContext), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        // Both http and https start with "http", so only other schemes go to
                        // whatever app handles them, and returning true stops the WebView from
                        // loading them itself.
                        if (!(request.getUrl().getScheme().startsWith("http") || request.getUrl().getScheme().startsWith("https"))) {
                            Intent intent;
                            intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                            startActivity(intent);
                            return true;
                        }

                    } catch (Exception se) {
                        // A null scheme or a missing handler (ActivityNotFoundException) lands
                        // here, and returning false lets the WebView try the url itself.
                        return false;

                    }
                    view.loadUrl(request.getUrl().toString());
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs on the UI thread for each main-frame load, so pageUrl follows links and
                // redirects; the bridge reads it on the JavaBridge thread, which is why the field
                // is volatile.
                pageUrl = url;
            }
        });

        // Cookies are set before loadUrl so the first request already carries them.
        TkCookieStore.addCookieToUrl(mContext, url);
        mWebView.loadUrl(url);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    private class JavaScriptinterface {
        Context context;

        private JavaScriptinterface(Context c) {
            context = c;
        }

        /** The bridge serves only the app's own pages, not a third-party page reached from them. */
        private boolean isAppPage() {
            // Before onPageStarted first fires, pageUrl is null and the start url is compared with
            // itself.
            return HttpClient.isAppPage(pageUrl == null ? url : pageUrl, url);
        }

        @android.webkit.JavascriptInterface
        public void startApplet(String appletId) {
            if (!isAppPage()) return;
            // Bridge calls arrive off the main thread, so the WeChat call is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Passes null for the path, while startAppletPage passes the page the script
                    // names.
                    WeChatUtil.Applet(mContext, appletId,null);
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void startAppletPage(String appletId, String path) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WeChatUtil.Applet(mContext, appletId, path);
                }
            });

        }

        @android.webkit.JavascriptInterface
        public void startWxCustomerService(String corpId, String kfUrl) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WeChatUtil.CustomerService(mContext, corpId, kfUrl);
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void finish() {
            if (!isAppPage()) return;
            // The bridge method's own name shadows Activity.finish, so the outer instance is named
            // explicitly and the call is posted to the UI thread.
            runOnUiThread(() -> TkMockJsWebViewActivity.this.finish());
        }
    }


    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download url is opened by whatever app handles it; if none exists, the exception
            // is only logged and nothing is downloaded.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
