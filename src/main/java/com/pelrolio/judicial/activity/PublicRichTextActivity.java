/*
 * Shows an HTML fragment in a WebView under a title passed in by the caller. The HTML comes from
 * the "data" extra when it is present. Otherwise, when the type is type_learn_review and an id is
 * given, the HTML is fetched through RichTextUtil while a loading view is shown. Both paths end in
 * loadData, which adjusts image sizing before rendering.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.utils.RichTextUtil;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.HtmlUtils;
import com.luojilab.router.facade.annotation.RouteNode;

/**
 * 公共富文本加载界面
 */
@RouteNode(path = "/publicRichText", desc = "通用富文本加载")
public class PublicRichTextActivity extends BaseActivity {
    private WebView mWebView;
    /**
     * Compared with the "type" extra to decide whether a learning review should be fetched by id.
     */
    public static String TYPE_LEARN_REVIEW = "type_learn_review";//学习回顾

    private String title;
    //富文本
    private String richData;
    //是否需要拉取后台数据
    private String id;
    private String type;
    private boolean isFree;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is dereferenced, so it must be non-null. Every key is optional, and a missing
        // string is read as null.
        title = extras.getString("title");
        richData = extras.getString("data");
        type = extras.getString("type");
        id = extras.getString("id");
        isFree = extras.getBoolean("is_free");
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.webView);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle(title);
        showBottomLine(true);
        mWebView = findViewById(R.id.webView);
        // Inline data takes priority, and type and id are ignored when it is non-empty. With no
        // data and no matching type and id, the WebView stays blank and no request is made.
        if (!TextUtils.isEmpty(richData)) {
            loadData(richData);
        } else {
            if (TextUtils.equals(type, TYPE_LEARN_REVIEW) && !TextUtils.isEmpty(id)) {
                // The loading view is shown before the request, and both callbacks hide it before
                // acting.
                showLoading("", true);
                RichTextUtil.getLearnReview(mContext, id, new RichTextUtil.RequestListener() {
                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        loadData(data);
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showError(msg);
                    }
                });
            }
        }
    }

    private void loadData(String str) {
        // With a null base URL, relative paths in the HTML resolve against about:blank, so images
        // and links need absolute URLs.
        mWebView.loadDataWithBaseURL(null,
                HtmlUtils.INSTANCE.setImgSizeAuto(str),
                "text/html", "UTF-8", null);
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
