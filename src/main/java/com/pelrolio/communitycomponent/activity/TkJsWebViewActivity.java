/*
 * Shows a web page in a JavaScript-enabled WebView inside a refresh layout whose pull actions are
 * turned off. Navigation is split three ways: non-http schemes and hosts outside trustedHosts go
 * to other apps through ACTION_VIEW, while trusted hosts load in place. trustedHosts starts with
 * the host of the launch url and grows when the page calls goDetail. The page can call back into
 * the activity through an object registered as "android" to close the screen, dial a number, open
 * a shop link or load a detail page. Both the back key and the ib_leftbtn button step back through
 * WebView history before finishing.
 */
package com.pelrolio.communitycomponent.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.utils.JumpToTianMaoUtils;
import com.pelrolio.app.utils.PhoneUtil;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.net.TkCookieStore;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TkJsWebViewActivity extends BaseShareActivity {

    ProgressWebView mWebView;
    SmartRefreshLayout refreshLayout;
    Button mainJump;
    private String url;
    private String title;
    private boolean isMk = false;
    /**
     * Synchronized because goDetail adds to the set from the JavaScript bridge thread while
     * shouldOverrideUrlLoading reads it on the UI thread.
     */
    private final Set<String> trustedHosts = Collections.synchronizedSet(new HashSet<String>());

    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String ISMK = "ismk";//是否模考跳转，如果是，在下面添加一个直接跳转模考的按钮


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString(TITLE);
        url = extras.getString(URL);
        isMk = extras.getBoolean(ISMK);
        // Runs here, before initViewsAndEvents loads the same url.
        TkCookieStore.addCookieToUrl(mContext, url);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The base toolbar is hidden; the ib_leftbtn handler below provides the back behaviour.
        mToolbar.setVisibility(View.GONE);

        mWebView = findViewById(R.id.mine_webview);
        refreshLayout = findViewById(R.id.mine_refresh);
        mainJump = findViewById(R.id.main_jump);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        setTitle(title);
        // JavaScript is required for the "android" bridge registered below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every load ignore cached copies.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(false); //设置是否显示 缩放图标
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setLoadsImagesAutomatically(true);  //支持自动加载图片
        mWebView.setDownloadListener(new MyWebViewDownLoadListener()); //添加附件下载监听
        // Page scripts reach these methods under the name "android", for example android.finish().
        mWebView.addJavascriptInterface(new JavaScriptinterface(mContext), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            // 针对js 点击发生的事情 可拦截
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // A scheme that does not start with "http", such as tel, is handed to the
                    // system. If getScheme is null or no app can handle the intent, the exception
                    // is caught and false lets the WebView handle the url itself.
                    if (!request.getUrl().getScheme().startsWith("http") && !request.getUrl().getScheme().startsWith("https")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // A host outside the set is offered to other apps, and a failed launch is ignored.
                // Returning true in either case stops the WebView from loading that host.
                if (!isTrustedHost(request.getUrl().getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (Exception e) {
                        // 无可处理的应用时忽略
                    }
                    return true;
                }
                // Trusted hosts are loaded explicitly and true is returned, so the navigation
                // stays inside this WebView.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        if (url != null) {
            // Registers the launch host before the first load, so links back to it stay in the
            // WebView.
            trustedHosts.add(Uri.parse(url).getHost());
        }
        mWebView.loadUrl(url);
        mWebView.setReceivedTitleListener(new ProgressWebView.ReceivedTitleListener() {
            @Override
            public void receivedTitle(String webTitle) {
                // The page's own title replaces the title passed in the extras once it is
                // received.
                setTitle(webTitle);
            }
        });

        findViewById(R.id.ib_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // The jump button appears only when the ISMK extra is true.
        if (isMk) {
            mainJump.setVisibility(View.VISIBLE);
            mainJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(TkMockTestActivity.class);
                }
            });
        }
    }

    /**
     * A null host, as in a url without an authority, counts as untrusted.
     */
    private boolean isTrustedHost(String host) {
        return host != null && trustedHosts.contains(host);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With no history left, the default handling runs, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(
                String url,
                String userAgent,
                String contentDisposition,
                String mimetype,
                long contentLength) {
            // Downloads are handed to whatever app handles the url; if no app is found, only a
            // stack trace is printed.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private class JavaScriptinterface {

        Context context;

        private JavaScriptinterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void finish() {
            // Bridge methods run off the UI thread, so closing the activity is posted with
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                public void run() {
                    TkJsWebViewActivity.this.finish();
                }
            });
        }

        @JavascriptInterface
        public void JumpToTianmao(String url) {
            JumpToTianMaoUtils.totaoBao(mContext, "-1", url);
        }

        @JavascriptInterface
        public void showMyVip() {
            // Calls the bridge's own finish, which closes the activity.
            finish();
        }

        @JavascriptInterface
        public void callTel(String phoneNum) {
            PhoneUtil.callTel(mContext, phoneNum);
        }

        @JavascriptInterface
        public void goDetail(String mtype, String mbnId) {
            String realUrl;

            // An mtype of "3" selects one detail page; any other value, including null or empty,
            // selects the other. mbnId is appended as is.
            if (!TextUtils.isEmpty(mtype) && TextUtils.equals(mtype, "3")) {

                realUrl = "http://api.app.example/site/resources/app/detail360.html?id=" + mbnId;
            } else {
                realUrl = "http://api.app.example/site/resources/app/detailBook.html?id=" + mbnId;
            }
            // The host is registered before loading, so shouldOverrideUrlLoading keeps later links
            // on it inside the WebView.
            trustedHosts.add(Uri.parse(realUrl).getHost());
            // WebView calls must run on the UI thread, while this method runs on the bridge
            // thread.
            runOnUiThread(() -> mWebView.loadUrl(realUrl));

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_jswebview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
