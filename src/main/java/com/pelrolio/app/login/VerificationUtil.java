/*
 * Runs one-tap phone-number login through the verification SDK. init starts the SDK and
 * pre-fetches the number. login shows a loading dialog, styles the auth page and opens it. A
 * success code makes verificationLogin post the SDK token to the backend; if the backend accepts
 * it, the user is stored, an event is posted and the auth page is closed. Failure paths fall back
 * to the regular login screen through the router, and then cancer tears the page down. The class
 * keeps static state: application, which init sets and which the inflater, toasts and HTTP post
 * use, so init must run before login; dlg; and privacyChecked.
 */
package com.pelrolio.app.login;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.R;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AppUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.utils.ToastUtils;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 一键登录
 */
public class VerificationUtil {

    /**
     * Backend endpoint that verificationLogin posts the SDK token to.
     */
    private static final String verificationUrl = "api/sys/anon/phone/one/login";

    private static Application application;
    private static final String TAG = "VerificationUtil";
    /**
     * The loading dialog currently shown; hideDialogLoading sets it back to null.
     */
    private static AlertDialog dlg;
    private static View loading;
    /**
     * SDK result code that loginAuth treats as success; it sends the flow to the backend call.
     */
    public static final int verificationLoginSuccess = 6000;
    /**
     * Mirrors the agreement checkbox on the auth page. It is reset on each login, set by page
     * events 6 and 7, and gates the wx button.
     */
    private static boolean privacyChecked;

    /**
     * The pre-fetch result is only formatted into a local string; login decides from isInitSuccess
     * instead.
     */
    public static void init(Application application) {
        VerificationUtil.application = application;
        // 初始化sdk
        JVerificationInterface.init(application);
        //设置调试模式
        JVerificationInterface.setDebugMode(AppUtils.isDebug());
        //预取号
        JVerificationInterface.preLogin(VerificationUtil.application, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message, JSONObject jsonObject) {
                String content = "[" + code + "] message=" + message + "\nJSONObject:" + GsonUtils.getJson(jsonObject);
            }
        });
    }

    /**
     * Shared teardown after every terminal outcome: it hides the loading dialog, drops the cached
     * pre-fetch, and closes the auth page, which stays open on its own because auto-finish is off.
     */
    public static void cancer() {
        hideDialogLoading();
        // 清除预取号缓存
        JVerificationInterface.clearPreLoginCache();
        // 销毁授权页
        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
            @Override
            public void onResult(int i, String s) {
                String result = "[dismissLoginAuthActivity] code = " + i + " desc = " + s;
            }
        });
    }

    /**
     * 拉起授权页
     */
    public static void login(final Context mActivity) {
        // Resets the flag so a checkbox ticked in an earlier session cannot unlock the wx button.
        privacyChecked = false;
        // If the SDK did not initialise, the flow goes straight to the regular login screen with
        // no dialog.
        if (JVerificationInterface.isInitSuccess()) {
            // The dialog opens before the page is configured and is closed as the first step of
            // the loginAuth callback.
            showDialogLoading(mActivity);
            // The custom UI has to be registered before loginAuth so the page opens with it.
            setJVerificationView(mActivity);
            LoginSettings settings = new LoginSettings();
            // 登录后授权页不自动关闭
            settings.setAutoFinish(false);
            //设置超时时间，单位ms
            settings.setTimeout(15*1000);
            // 授权页事件回调接口
            settings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    String result = "cmd=" + cmd + ", msg=" + msg;
                    switch (cmd) {
                        case 6:
                            // 勾选协议
                            privacyChecked = true;
                            break;
                        case 7:
                            // 取消勾选协议
                            privacyChecked = false;
                            break;
                    }
                }
            });
            // 设置登录拉起授权页回调监听
            JVerificationInterface.loginAuth(mActivity, settings, new VerifyListener() {
                @Override
                public void onResult(int code, String token, String content, JSONObject jsonObject) {
                    hideDialogLoading();
                    String result = "code=" + code + ", content=" + content + " ,jsonObject=" + jsonObject;
                    System.out.println(result);
                    // Code 6000 goes to the backend call. Code 6002 only tears down, with no
                    // fallback screen. Any other code opens the regular login screen and then
                    // tears down.
                    switch (code) {
                        case verificationLoginSuccess:
                            verificationLogin(mActivity, token);
                            break;
                        case 6002:
                            cancer();
                            break;
                        default:
                            toLoginActivity(mActivity);
                            cancer();
                    }
                }
            });
        } else {
            toLoginActivity(mActivity);
        }
    }

    /**
     * 调用后台一键登录接口
     *
     * @param token
     */
    private static void verificationLogin(final Context mActivity, String token) {
        // The token is put into a JSON string sent as the "data" param. The type token tells the
        // client to parse the reply into BaseResultEntity<UserInfoEntity>.
        new HttpClient.Builder()
                .url(verificationUrl)
                .params("data", "{\"loginWay\":\"ANDROID\",\"regWayId\":\"SJ\",\"loginToken\":\"" + token + "\"}")
                .bodyType(3, new TypeToken<BaseResultEntity<UserInfoEntity>>() {
                }.getType())
                .build()
                .post(application, new OnResultListener<BaseResultEntity<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<UserInfoEntity> result) {
                        // Only code "1" counts as success. Any other result is serialized into a
                        // toast, opens the regular login screen and closes the auth page.
                        if (result != null && TextUtils.equals(result.getCode(), "1")) {
                            final UserInfoEntity userInfoEntity = result.getData();
                            // The user info is persisted first. Then the id is set on the
                            // application and event 356 is posted with true, and the auth page is
                            // closed only after these steps.
                            SerializeUtils.setInfoEntity(application, userInfoEntity);
                            AppApplication.getInstance().setUserId(userInfoEntity.getId());
                            EventBus.getDefault().post(new EventCenter<>(356, true));
                            JAnalyticsUtil.onLoginEvent("一键登录",true);
                            cancer();
                            TLog.i("UserInfoEntity", userInfoEntity.toString());
                        } else {
                            showToast(GsonUtils.getJson(result));
                            toLoginActivity(mActivity);
                            cancer();
                        }
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        // onError and onFailure behave the same way: a generic message, the
                        // regular login screen, then teardown.
                        showToast(application.getResources().getString(R.string.common_error_friendly_msg));
                        toLoginActivity(mActivity);
                        cancer();
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        showToast(application.getResources().getString(R.string.common_error_friendly_msg));
                        toLoginActivity(mActivity);
                        cancer();
                    }
                });
    }

    /**
     * Inflates the custom layout with the application context and takes five views from it. All
     * five are added to the auth page along with two agreement links. The page is registered as
     * the SDK's UI for the next loginAuth.
     */
    private static void setJVerificationView(final Context mActivity) {
        View customView = LayoutInflater.from(application).inflate(R.layout.item_verification_login, null);
        ImageView logo = customView.findViewById(R.id.login_logo);
        ImageView finish = customView.findViewById(R.id.login_finish);
        TextView other = customView.findViewById(R.id.login_other);
        TextView tips1 = customView.findViewById(R.id.login_tips_1);
        ImageView wx = customView.findViewById(R.id.login_wx);
        // The third argument is the text placed after this agreement name in the privacy line.
        PrivacyBean privacy1 = new PrivacyBean("《用户协议》", Constants.USER_AGREEMENT, "和");
        PrivacyBean privacy2 = new PrivacyBean("《隐私政策》", Constants.USER_AGREEMENT_POLICY, "、");
        ArrayList<PrivacyBean> privacyBeans = new ArrayList<>();
        privacyBeans.add(privacy1);
        privacyBeans.add(privacy2);
        JVerifyUIConfig build = new JVerifyUIConfig.Builder()
                // 隐藏导航栏
                .setNavHidden(true)
                // 隐藏logo
                .setLogoHidden(true)
                .setStatusBarDarkMode(true)
                .setNavColor(Color.WHITE)
                .setStatusBarColorWithNav(true)
                .setNumberColor(0xff333333)
                // 设置号码栏字号
                .setNumberSize(32)
                // 设置号码栏纵向偏移
                .setNumFieldOffsetY(328)
                .setLogBtnImgPath("login_bg_rectangle_22")
                .setLogBtnOffsetY(388)
                // 设置授权登录按钮宽度
                .setLogBtnWidth(295)
                // 设置授权登录按钮高度
                .setLogBtnHeight(40)
                // 设置协议初始状态为未勾选
                .setPrivacyState(false)
                // 设置复选框大小
                .setPrivacyCheckboxSize(14)
                // 设置协议名称与链接
                .setPrivacyNameAndUrlBeanList(privacyBeans)
                // 设置隐私条款文字颜色
                .setAppPrivacyColor(0xff333333, 0xff217ff3)
                // 设置协议栏偏移
                .setPrivacyOffsetY(70)
                .setPrivacyOffsetX(40)
                .setCheckedImgPath("user_agreement_checked")
                .setUncheckedImgPath("user_agreement_unchecked")
                // 设置隐私条款文字(嵌入同时设置嵌入名的开头结尾符号)
                .setPrivacyText("登录即表示同意","")
                // 协议名称加书名号
                 .setPrivacyWithBookTitleMark(true)
                .enableHintToast(true, ToastUtils.getToast(application, "请勾选协议"))
                // 增加自定义控件到授权界面
                .addCustomView(finish, true, null)
                .addCustomView(logo, false, null)
                .addCustomView(other, false, new JVerifyUIClickCallback() {
                    // Opens the regular login screen but leaves the auth page open; it is not
                    // dismissed here.
                    @Override
                    public void onClicked(Context context, View view) {
                        toLoginActivity(mActivity);
                    }
                })
                .addCustomView(tips1, false, null)
                .addCustomView(wx, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Uses privacyChecked, which the page-event listener keeps current,
                        // because the checkbox state is not read from the page directly.
                        if (privacyChecked) {
                            toWxLogin(mActivity);
                        } else {
                            showToast("请勾选协议");
                        }
                    }
                })
                .build();
        JVerificationInterface.setCustomUIWithConfig(build);
    }

    /**
     * Opens the app login route with loginType "WX" in the bundle; the regular route gets no
     * bundle.
     */
    private static void toWxLogin(Context mActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "WX");
        UIRouter.getInstance().openUri(mActivity, "DDComp://app/login", bundle);
    }

    private static void toLoginActivity(Context mActivity) {
        UIRouter.getInstance().openUri(mActivity, "DDComp://login/loginHome", null);
    }

    private static void showToast(String content) {
        ToastUtils.showShortToast(application, content);
    }

    /**
     * Builds a new dialog on each call, with the library loading layout and a transparent window.
     * Back presses and outside touches cannot dismiss it, so hideDialogLoading is the only way to
     * close it. Failures, such as a context that cannot show a window, are printed and ignored.
     */
    public static void showDialogLoading(Context context) {
        try {
            loading = LayoutInflater.from(context).inflate(com.pelrolio.library.R.layout.loading, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, com.pelrolio.library.R.style.loadingDialogStyle);
            dlg = builder.create();
            Window window = dlg.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            dlg.setCancelable(false);
            dlg.setCanceledOnTouchOutside(false);
            dlg.setView(loading);
            dlg.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early once dlg is null, so repeated calls from both the SDK callback and cancer do
     * nothing more.
     */
    public static void hideDialogLoading() {
        try {
            if (dlg == null) {
                return;
            }
            dlg.dismiss();
            dlg = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
