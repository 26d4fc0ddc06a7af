/*
 * Shows one system message in a WebView. The message id is read from the launch extras under
 * SYSTEM_BUNDLE_ID, then initViewsAndEvents starts a POST request when online, or shows a
 * retryable network error when offline. A successful response with code "1" has its detailsLink
 * HTML passed through HtmlUtils and loaded into the WebView. Every response path hides the loading
 * view.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.MessageEntity;
import com.pelrolio.judicial.entity.RequestMessageIdEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.HtmlUtils;

public class SystemDetailActivity extends BaseActivity {
    /**
     * Extras key the caller must use to pass the message id.
     */
    public static final String SYSTEM_BUNDLE_ID = "SYSTEM_BUNDLE_ID";
    @BindView(R.id.webView)
    WebView mWebView;
    private String messageId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // If no extras arrive, messageId stays null and is still sent in the request.
            messageId = extras.getString(SYSTEM_BUNDLE_ID);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_detail;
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
    protected View getLoadingTargetView() {
        return mWebView;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("消息详情");
        showBottomLine(true);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mWebView != null) {
                // The zero delay still defers the loading view and the request until after the
                // current UI pass.
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("", true);
                        getListDate(messageId);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        // The retry runs only if the network is back and, unlike the first load,
                        // shows no loading view.
                        getListDate(messageId);
                    }
                }
            });
        }
    }

    private void getListDate(String messageId) {
        RequestMessageIdEntity requestMessageIdEntity = new RequestMessageIdEntity();
        requestMessageIdEntity.setMessageId(messageId);
        // The request sends the id object as JSON in the "data" parameter. The TypeToken tells the
        // client to parse the reply as BaseResultEntity wrapping MessageEntity.
        HttpClient httpClient = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/other/systemmessage/anon/get")
                .params("data", GsonUtils.getJson(requestMessageIdEntity))
                .bodyType(3,
                        new TypeToken<BaseResultEntity<MessageEntity>>() {
                        }.getType())
                .build();

        httpClient.post(mContext, new OnResultListener<BaseResultEntity<MessageEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MessageEntity> data) {
                hideLoading();
                if (data != null) {
                    // Only code "1" loads content. Any other code, or a null result, just hides
                    // the loading view and leaves the WebView empty.
                    if ("1".equals(data.getCode())) {
                        MessageEntity entity = data.getData();
                        // detailsLink is loaded as an HTML string, not as a URL, with no base URL,
                        // after HtmlUtils adjusts its image sizing.
                        mWebView.loadDataWithBaseURL(null,HtmlUtils.INSTANCE. setImgSizeAuto(entity.getDetailsLink()), "text/html",  "UTF-8", null);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }

            @Override
            public void onFailure(String error) {
                hideLoading();

            }
        });
    }

    /**
     * Turns on JavaScript, DOM storage, plugins and wide-viewport overview mode, and turns off
     * caching and zoom.
     */
    private void initWeb() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(0);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        //开启插件
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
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
