/*
 * Binds a third-party account (WX, QQ or WB, chosen by the loginType extra) to the current user.
 * When the views are ready, it authorizes through ShareSDK for the chosen platform. On success it
 * posts the platform token and user id to the bind endpoint. A successful reply updates the cached
 * UserInfoEntity with the returned uid and nickname. Every result of authorization or the request
 * ends with finish(), except an unrecognised loginType, which leaves the activity open.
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
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.BindWechatEntity;
import com.pelrolio.judicial.entity.RequestThreeEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.HashMap;

@RouteNode(path = "/bindWx", desc = "绑定微信")
public class BindWechatActivity extends BaseActivity {


    private static String TYPE_WX = "WX";
    private static String TYPE_QQ = "QQ";
    private static String TYPE_WB = "WB";

    private String loginType = null;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is read without a null check, so callers must supply a bundle. A missing
        // loginType makes login return without doing anything.
        loginType = extras.getString("loginType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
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
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(getResources().getDrawable(R.color.write));
        WindowStateBarUtils.setWindowStatus(getWindow(), true);
        mToolbar.setVisibility(View.GONE);
        // Authorization starts as soon as the views are set up, with no user action on this
        // screen.
        login();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.share_parent);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A loading overlay covers the page each time it returns to the foreground, for example
        // after the third-party app hands control back. onPause hides it again.
        showLoading("", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
    }


    private void login() {
        Platform platform = null;
        if (TextUtils.equals(loginType, TYPE_WX)) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else if (TextUtils.equals(loginType, TYPE_QQ)) {
            platform = ShareSDK.getPlatform(QQ.NAME);
        } else if (TextUtils.equals(loginType, TYPE_WB)) {
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        }
        // An unknown or null loginType stops here, and nothing in this class then finishes the
        // activity.
        if (platform == null)
            return;
        if (platform.isAuthValid()) {
            //如果授权就删除
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
                // The token and user id come from the platform's stored account data, filled in by
                // the authorization that just completed.
                String token = plat.getDb().getToken();
                String userId = plat.getDb().getUserId();
                String str = token + "---" + userId;
                // The same loginType is mapped back to its type constant, so the bind request
                // carries the platform that was authorized.
                if (TextUtils.equals(loginType, TYPE_WX)) {
                    bind(TYPE_WX, token, userId);
                } else if (TextUtils.equals(loginType, TYPE_QQ)) {
                    bind(TYPE_QQ, token, userId);
                } else if (TextUtils.equals(loginType, TYPE_WB)) {
                    bind(TYPE_WB, token, userId);
                }
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
                showToast("绑定失败");
                finish();
            }

            @Override
            public void onCancel(Platform plat, int action) {
                showToast("用户取消绑定");
                finish();
            }
        });
        platform.authorize();//单独授权
    }

    private void bind(String type, String accessToken, String openid) {
        // The request body is RequestThreeEntity serialized to JSON and sent as the "data"
        // parameter. The reply is parsed into BaseResultEntity<BindWechatEntity> using the
        // TypeToken.
        RequestThreeEntity entity = new RequestThreeEntity();
        entity.setType(type);
        entity.setOpenId(openid);
        entity.setAccessToken(accessToken);
        HttpClient httpClient = new HttpClient.Builder()
                .url("api/sys/bind/third/account")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<BindWechatEntity>>() {
                }.getType()).build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<BindWechatEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<BindWechatEntity> result) {
                if (result != null) {
                    // A null result and a result code that fails CommonUtils.isSuccess are told
                    // apart: the first shows a fixed message, the second shows the server message.
                    if (CommonUtils.isSuccess(result.getCode())) {
                        BindWechatEntity bindWeChatModel = result.getData();
                        UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
                        // The returned uid and nickname are saved into the wechat fields of the
                        // cached user info for every bind type, QQ and WB included.
                        infoEntity.setWechatId(bindWeChatModel.getUid());
                        infoEntity.setWechatNc(bindWeChatModel.getNickname());
                        SerializeUtils.setInfoEntity(mContext, infoEntity);
                        showToast("绑定成功");
                    } else {
                        showToast(result.getMessage());
                    }
                    // The activity closes after both a successful bind and a server-rejected bind.
                    finish();

                } else {
                    showToast("绑定失败！");
                    finish();
                }
            }

            @Override
            public void onError(int httpCode, String message) {
                // The loading overlay is hidden before finishing here, as in onFailure.
                hideLoading();
                showToast("绑定失败！");
                finish();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                showToast("绑定失败！");
                finish();
            }
        });
    }


}
