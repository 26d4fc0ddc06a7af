/*
 * Shows one error report's details as HTML. The id passed in the "url" extra goes to the server as
 * parentId, and the returned HTML is drawn in a WebView after HtmlUtils adjusts its images.
 * Loading starts only when the network is up; otherwise the base network-error view is shown and
 * retries on click. Request errors show an error view whose click calls getErrorList again.
 * onDestroy cancels the tagged request.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.HtmlUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestLawIdEntity;

public class MineErrorWebActivity extends BaseActivity {

    private WebView mWebView;
    private HttpClient client;
    /**
     * Read from the "url" extra but sent to the server as parentId; null when no extras arrive.
     */
    private String parentId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            parentId = extras.getString("url");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_error_web;
    }

    @Override
    protected View getLoadingTargetView() {
        return mWebView;
    }

    @Override
    protected void initViewsAndEvents() {
        textViewTitle.setText("勘误详情");
        initUi();
        initWeb();
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mWebView != null) {
                // A zero-delay post queues the work on the main thread, so loading starts after
                // initViewsAndEvents has returned.
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), false);
                        getErrorList();
                    }
                }, 0);
            }
        } else {
            // On click a reload happens only if the network is back; while still offline the click
            // does nothing and the error view stays.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getErrorList();
                    }
                }
            });
        }
    }

    private void getErrorList() {
        MineRequestLawIdEntity suggestEntity = new MineRequestLawIdEntity();
        suggestEntity.setParentId(parentId);
        // Each call, including every retry, builds a new client and overwrites the field that
        // onDestroy checks.
        client = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/center/myError/anon/MY_11")
                .params("data", GsonUtils.getJson(suggestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                hideLoading();
                if (result != null) {
                    // Only a success code leads to rendering; with any other code nothing is
                    // loaded and no error view is shown.
                    if (CommonUtils.isSuccess(result.getCode())) {
                        // With a null base URL, relative links in the HTML are not resolved
                        // against any server address; the page is given as UTF-8 text/html.
                        mWebView.loadDataWithBaseURL(null, HtmlUtils.INSTANCE.setImgSizeAuto(result.getData()), "text/html", "UTF-8", null);
                    }
                } else {
                    showError(getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int error, String message) {
                hideLoading();
                showError(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showError(getString(R.string.common_error_friendly_msg));
            }
        });
    }


    private void initUi() {
        mWebView = (WebView) findViewById(R.id.mine_webview);
    }

    private void initWeb() {
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(true);
        // Wide viewport together with overview mode scales the page to the screen width, and zoom
        // is switched off below.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
    }

    @Override
    public void showError(String msg) {
        // Every error shown here offers a retry that calls getErrorList again directly.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getErrorList();
            }
        });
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

    @Override
    protected void onDestroy() {
        if (client != null) {
            // Cancels by tag, matching the tag given to the builder in getErrorList.
            HttpClient.cancel(TAG_LOG);
        }
        super.onDestroy();
    }
}
