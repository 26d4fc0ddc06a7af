/*
 * Fetches one notice by id and renders its HTML body in a ProgressWebView under a white toolbar.
 * initViewsAndEvents styles the bars and finds the web view, then initData checks connectivity.
 * When online, getData is posted to the web view. When offline, a network-error view is shown, and
 * its click retries only once the device is connected again. A successful response sets the screen
 * title and loads the body; any other result goes to showError, whose button calls getData again.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.HtmlUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineNoticeDetailEntity;
import com.pelrolio.minecomponent.entity.RequestNoticeDetailEntity;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.Objects;

@RouteNode(path = "/noticeDetail", desc = "公告详情")
public class MineNoticeDetailActivity extends BaseActivity {

    /**
     * Key under which callers must put the notice id in the launch extras.
     */
    public static final String NOTICE_ID = "notice_id";
    private String noticeID;
    private ProgressWebView webView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        noticeID = extras.getString(NOTICE_ID);
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays cover the web view itself.
        return findViewById(R.id.notice_webview);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_notice_detail;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        // Toolbar, status bar, title and back icon are recoloured here, after the base class has
        // created them and before any content loads.
        setSystemBarTintDrawable(getResources().getDrawable(R.color.white));
        WindowStateBarUtils.setStatusBarTextColor(getWindow(), true);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        textViewTitle.setTextColor(getResources().getColor(R.color.title_text_bg));
        leftBtn.setColorFilter(getResources().getColor(R.color.title_text_bg));
        webView = findViewById(R.id.notice_webview);
    }

    private void initData() {
        //检测网络连接状况
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != webView) {
                // A zero delay still defers getData to a later pass of the main looper, outside
                // initViewsAndEvents. If the layout has no web view, no request is sent.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 0L);
            }
        } else {
            // A click while still offline does nothing, so the network-error view stays until a
            // click happens with a connection.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //检测网络连接状况
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getData();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        super.toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    private void getData() {

        showLoading("", true);
        RequestNoticeDetailEntity requestNoticeDetailEntity = new RequestNoticeDetailEntity();
        // The id is serialised to JSON and sent as a single "data" parameter, rather than as
        // separate form fields.
        requestNoticeDetailEntity.setNoticeId(noticeID);

        HttpClient client = new HttpClient.Builder()
                .url("api/center/notice/details")
                .tag(TAG_LOG)
                .params("data", GsonUtils.getJson(requestNoticeDetailEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MineNoticeDetailEntity>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<MineNoticeDetailEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MineNoticeDetailEntity> baseResultEntity) {

                hideLoading();
                if (baseResultEntity != null) {
                    // The body is used only when the code passes isSuccess; any other code shows
                    // the empty message.
                    if (CommonUtils.isSuccess(baseResultEntity.getCode())) {
                        MineNoticeDetailEntity intensifyEntity = baseResultEntity.getData();
                        MineNoticeDetailActivity.this.setTitle(intensifyEntity.getTitle());
                        // setImgSizeAuto processes the HTML first, and requireNonNull throws if it
                        // returns null. Then every bare "<p>" gets an inline word-break style so
                        // long unbroken text wraps, e.g. "<p>abc</p>" becomes "<p
                        // style=\"word-break:break-all\">abc</p>". A tag such as "<p class=x>" is
                        // left as is. The base URL and history URL are null.
                        webView.loadDataWithBaseURL(null,Objects.requireNonNull(HtmlUtils.INSTANCE.setImgSizeAuto(intensifyEntity.getDetails())).replaceAll("<p>", "<p style=\"word-break:break-all\">"), "text/html", "UTF-8", null);
                    } else {
                        showError(mContext.getString(R.string.common_empty_msg));
                    }
                } else {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
                showError(mContext.getString(R.string.common_empty_msg));
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                showError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Network changes and events are not handled on this screen.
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
