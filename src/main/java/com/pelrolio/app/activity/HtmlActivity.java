/*
 * Shows an HTML string passed in the launching extras inside a ProgressWebView wrapped in a
 * pull-to-refresh layout. getBundleExtras stores the title and HTML in fields, and
 * initViewsAndEvents then sets the title, wires the refresh layout, configures the web view and
 * loads the HTML. loadData rewrites the markup so images fit the screen width and paragraphs break
 * long words. A pull-down reloads the same string and stops the spinner after a fixed two seconds.
 */
package com.pelrolio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.pelrolio.app.R;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HtmlActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Extra keys that callers use to pass the HTML body and the page title.
     */
    public static String DATA = "data";
    public static String TITLE = "title";

    private String data;
    private String title;
    private SmartRefreshLayout mRefreshLayout;
    private ProgressWebView mWebView;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_html;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString yields null for a missing key, so either field may be null here.
        title = extras.getString(TITLE);
        data = extras.getString(DATA);
    }

    @Override
    protected void initViewsAndEvents() {
        // A null or empty title falls through to StrUtil with 详情 as the alternative title.
        setTitle(StrUtil.isEmptyResultString(title, "详情"));
        showBottomLine(true);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        // Only the pull-down refresh is used, because the page is a single string with nothing
        // more to load.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mWebView = findViewById(R.id.my_webview);
        initWebView();
        loadData();
    }


    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);  //启用或禁用webview中的js功能
        settings.setUseWideViewPort(true);  //设定webview推荐使用的窗口
        settings.setLoadWithOverviewMode(true);  //加载页面至概览模式
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }


    /**
     * Does nothing for null or empty data, leaving the page blank. A null base URL means relative
     * links and image paths in the HTML have no base. The img replacement matches the literal text
     * anywhere, so <img src=a> becomes <img style='max-width:100%;height:auto;' src=a>. replaceAll
     * only matches a bare <p>, so a tag such as <p class=x> keeps its original styling.
     */
    private void loadData() {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // 图片自适应宽度，段落强制换行
        mWebView.loadDataWithBaseURL(null,
                data.replace("<img", "<img style='max-width:100%;height:auto;'")
                        .replaceAll("<p>", "<p style=\"word-break:break-all\">"), "text/html", "UTF-8", null);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadData();
        // The spinner ends 2000 ms after the reload starts, whether or not the page has finished
        // rendering.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.finishRefresh();
            }
        }, 2000);

    }

    @Override
    protected View getLoadingTargetView() {
        // The refresh layout is the view the base class covers with its loading state.
        return findViewById(R.id.refresh_layout);
    }

    /**
     * Network changes and bus events are ignored, because the page needs no network and the bus is
     * not bound.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
