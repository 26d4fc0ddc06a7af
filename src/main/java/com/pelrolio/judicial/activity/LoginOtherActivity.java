/*
 * Runs a third-party sign-in for the platform named by the loginType extra and exchanges the
 * resulting token and user id for an app account. login picks the platform from loginType, so
 * getBundleExtras has to run before initViewsAndEvents; a missing or unknown type returns before
 * anything is started. After the platform authorizes, submit posts the credentials to the server.
 * A success response stores the user and posts two EventBus events, code 1091 opens the bind-code
 * page, and any other code shows the server message; in all three cases the screen then finishes.
 * A platform cancel or error shows a toast and finishes.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.RequestThreeEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录跳转 用来获取token和openid
 */
@RouteNode(path = "/login", desc = "第三方登录")
public class LoginOtherActivity extends BaseActivity {

    /**
     * loginType is compared against these values, and the matching one is also sent to the server
     * as the registration way id.
     */
    private static String TYPE_WX = "WX";
    private static String TYPE_QQ = "QQ";
    private static String TYPE_WB = "WB";

    /**
     * Read when the platform is chosen and again inside the authorization callback.
     */
    private String loginType;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * get bundle data
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        loginType = extras.getString("loginType");
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.share_parent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }

    /**
     * init all views and add events
     */
    @Override
    protected void initViewsAndEvents() {

        setSystemBarTintDrawable(getResources().getDrawable(R.color.write));
        WindowStateBarUtils.setWindowStatus(getWindow(), true);

        // The screen has no visible content of its own: the toolbar is hidden and login starts at
        // once.
        mToolbar.setVisibility(View.GONE);
        login();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shows the loading view every time the activity resumes, for example on returning from
        // the platform's authorization screen; onPause hides it while another screen is in front.
        showLoading("", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
    }

    /**
     * 登录
     */
    private void login() {

        Platform platform = null;
        // TextUtils.equals accepts null, so a missing extra matches none of the branches, platform
        // stays null and the method returns before authorizing.
        if (TextUtils.equals(loginType, TYPE_WX)) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else if (TextUtils.equals(loginType, TYPE_QQ)) {
            platform = ShareSDK.getPlatform(QQ.NAME);
        } else if (TextUtils.equals(loginType, TYPE_WB)) {
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        }
        if (platform == null) {
            return;
        }

        // Removing a still-valid stored account forces a fresh authorization, so the token sent to
        // the server comes from this sign-in.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }

        platform.SSOSetting(false); //设置false表示使用SSO授权方式

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform2, int i, HashMap<String, Object> hashMap) {
                // Reads the token and user id the platform stored after authorizing; the branches
                // below check loginType again only to pass the matching constant to submit.
                String token = platform2.getDb().getToken();
                String id = platform2.getDb().getUserId();
                String tokenAndId = token + "---" + id;
                if (TextUtils.equals(loginType, TYPE_WX)) {
                    submit(TYPE_WX, token, id);
                } else if (TextUtils.equals(loginType, TYPE_QQ)) {
                    submit(TYPE_QQ, token, id);
                } else if (TextUtils.equals(loginType, TYPE_WB)) {
                    submit(TYPE_WB, token, id);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Both failure callbacks show a toast and close the screen without changing any
                // login state.
                showToast("登录失败");
                finish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("用户取消登录");
                finish();
            }
        });
        //授权并获取用户信息
        platform.authorize();
    }

    /**
     * 提交
     */
    private void submit(String type, String token, String userId) {
        HttpClient.clearCookie();
        RequestThreeEntity requestThreeEntity = new RequestThreeEntity();
        requestThreeEntity.setRegWayId(type);
        requestThreeEntity.setRegSystem("ANDROID");
        requestThreeEntity.setOpenId(userId);
        requestThreeEntity.setAccessToken(token);
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResultEntity<UserInfoEntity>, which a plain class literal would lose, so the client
        // can parse the reply into it.
        Type types = new TypeToken<BaseResultEntity<UserInfoEntity>>() {

        }.getType();
        // The request entity is serialized to JSON and sent as a single "data" parameter.
        HttpClient httpClient = new HttpClient.Builder()
                .url("api/sys/anon/third/login/new2")
                .params("data", GsonUtils.getJson(requestThreeEntity))
                .bodyType(3, types)
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<UserInfoEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<UserInfoEntity> responseBean) {
                // A null response returns without finishing, leaving the screen on its loading
                // view.
                if (responseBean == null) {
                    return;
                }
                // On success, the user entity is saved and its id is stored under "userId" before
                // the two events are posted.
                if (CommonUtils.isSuccess(responseBean.getCode())) {
                    JAnalyticsUtil.onLoginEvent("微信登录", true);
                    VerificationUtil.cancer();
                    UserInfoEntity userInfoEntity = responseBean.getData();
                    SerializeUtils.setInfoEntity(mContext, userInfoEntity);
                    SharePreferencesUtil.putPreferences("userId", userInfoEntity.getId(), mContext);
                    EventBus.getDefault().post(new EventCenter<>(356, true));
                    EventBus.getDefault().post(new EventCenter<>(357, true));
                } else if (TextUtils.equals(responseBean.getCode(), "1091")) {
                    VerificationUtil.cancer();
                    UIRouter.getInstance().openUri(mContext, "DDComp://login/BindCode", null);
                } else {
                    showToast(responseBean.getMessage());
                }
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Network and server failures hide the loader and show the error view without
                // finishing, so the user stays on this screen.
                hideLoading();
                showError(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String erroMsg) {
                hideLoading();
                showError(getString(R.string.common_error_friendly_msg));
            }
        });

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
