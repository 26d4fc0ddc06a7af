/*
 * Fragment that shows HTML passed in its arguments inside a BrowserLayout and sends each link the
 * user taps to another app. onFirstUserVisible reads the arguments into fields. initViewsAndEvents
 * then loads the content, sets whether the browser controller is visible and installs the link
 * handler. The content is shown only if it has been read by the time initViewsAndEvents runs.
 */
package com.pelrolio.app.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrolio.app.R;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.BrowserLayout;

/**
 * 描述：基于webview做的fragment web页面，子类实现该fragment，通过改变bundle中的参数来控制第一次显示的页面
 */

public class BaseWebFragment extends BaseFragment {

    public static final String BUNDLE_KEY_WEB_CONTNET = "BUNDLE_KEY_WEB_CONTNET";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";
    public static final String BUNDLE_KEY_URL_OUTER = "BUNDLE_KEY_URL_OUTER";


    /**
     * 需要显示的Web内容
     */
    private String mWebContent = null;
    /**
     * 是否显示底部导航栏(是否第一次显示带浏览器的相关按钮，如果是true则每次webview加载过了无网络情况下也会显示)
     */
    private boolean isShowBottomBar = true;
    /**
     * 是否是URL
     */
    private boolean isShowOuter = true;

    /**
     * 浏览器布局
     */
    private BrowserLayout mBrowserLayout = null;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_base_web;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onFirstUserVisible() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mWebContent = bundle.getString(BUNDLE_KEY_WEB_CONTNET);
            // Without this argument the bottom bar is hidden, even though the field starts as
            // true; with no arguments at all the field defaults stay.
            isShowBottomBar = bundle.getBoolean(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
            isShowOuter = bundle.getBoolean(BUNDLE_KEY_URL_OUTER, true);
        }
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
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
    protected void initViewsAndEvents() {
        mBrowserLayout = (BrowserLayout) view.findViewById(R.id.common_web_browser_layout);

        //有内容则按HTML加载
        if (!CommonUtils.isEmpty(mWebContent)) {
            // The content is loaded as markup rather than fetched, with a null base URL, so
            // relative links have nothing to resolve against.
            mBrowserLayout.getWebView().loadDataWithBaseURL(null, mWebContent, "text/html", "UTF-8", null);

        } else {
            // Empty or missing content leaves the page blank and only shows a toast.
            showToast("获取URL地址失败");
        }

        //浏览器布局控制
        if (!isShowBottomBar) {
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }
        mBrowserLayout.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link handled here goes to the system as an ACTION_VIEW intent and true is
                // returned, so the WebView does not follow it; if no app handles the link, the tap
                // is dropped.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });
    }

}
