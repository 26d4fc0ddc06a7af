/*
 * Shows a rich-text page: the title and HTML content passed in the extras are set on the toolbar
 * and loaded into a WebView. Empty content shows a toast instead of loading anything.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.HtmlUtils;
import com.pelrolio.library.utils.StrUtil;
import com.luojilab.router.facade.annotation.RouteNode;

@RouteNode(path = "/currencyRichText", desc = "通用富文本展示")
public class CurrencyRichTextActivity extends BaseActivity {

    /**
     * Callers put the title and HTML under these public keys in the launch extras.
     */
    public static String TITLE = "title";
    public static String CONTENT = "content";

    private String title;
    private String content;


    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString(TITLE);
        content = extras.getString(CONTENT);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_detail;
    }


    @Override
    protected void initViewsAndEvents() {
        // The "详情" text is passed as the fallback for an empty title.
        setTitle(StrUtil.isEmptyResultString(title, "详情"));
        showBottomLine(true);
        WebView mWebView = (WebView) findViewById(R.id.webView);
        // Null or empty content leaves the WebView blank, and the activity stays open.
        if (TextUtils.isEmpty(content)) {
            showToast("数据异常");
        } else {
            // The HTML first goes through setImgSizeAuto, then loads as UTF-8 with no base URL, so
            // relative paths in the content have no host to resolve against.
            mWebView.loadDataWithBaseURL(null, HtmlUtils.INSTANCE.setImgSizeAuto(content), "text/html", "UTF-8", null);
        }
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
    protected boolean isBindEventBusHere() {
        return false;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


}
