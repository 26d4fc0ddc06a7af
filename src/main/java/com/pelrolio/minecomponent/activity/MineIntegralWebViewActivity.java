/*
 * Shows one of two web help pages, chosen by the launching intent's integer "type" extra.
 * initViewsAndEvents looks up the WebView first, then setWebViewData sets the title and appends a
 * page name to Constants.BASE_URL_H5 before loading it.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;

public class MineIntegralWebViewActivity extends BaseActivity {
    private WebView webview;
    /**
     * Page names that are appended to Constants.BASE_URL_H5. Type 1 uses RULES_URL and type 2 uses
     * LUCK_URL.
     */
    private String RULES_URL = "clockRules.html";
    private String LUCK_URL = "draw.html ";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_integral_webview;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        setWebViewData();
    }

    private void initView() {
        webview = (WebView) findViewById(R.id.integral_webview);
    }

    private void setWebViewData() {
        // The extra defaults to 0 when it is absent. Only 1 and 2 load a page, so any other value
        // leaves the title and WebView untouched.
        int intExtra = getIntent().getIntExtra("type", 0);
        if (intExtra == 1) {
            setTitle("打卡规则");
            String str = Constants.BASE_URL_H5 + RULES_URL;
            loadUrl(str);
        } else if (intExtra == 2) {
            setTitle("抽奖说明");
            String str = Constants.BASE_URL_H5 + LUCK_URL;
            loadUrl(str);
        }
    }

    /**
     * Settings are applied on every call, before loading. Hardware layering is turned on only
     * after loadUrl has started the request.
     */
    private void loadUrl(String url) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webview.loadUrl(url);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void getBundleExtras(Bundle extaras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
