/*
 * Logs in through a two-step handshake and logs out, keeping the result in local preferences.
 * login asks HttpClient for a token string, and on a success code loginTk passes that token to
 * RetrofitService.loginInFk. On success, loginTk copies the returned user fields into a
 * LoginInfoEntity, stores it and the user id through TkPreferencesUtil, and posts a login-status
 * event carrying "login". logOut calls the logout service and, on success, posts the same event
 * with "logout" and clears the preferences. Failed or null responses store nothing and post no
 * event.
 */
package com.pelrolio.communitycomponent.login;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.LoginInfoEntity;
import com.pelrolio.communitycomponent.entity.TkLoginEntityInFk;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.util.TkPreferencesUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.CommonUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登陆助手
 */
public class TkLoginUtil {
    /**
     * 登陆
     */
    public static void login(final Context mContext) {
        HttpClient.Builder builder = new HttpClient.Builder();
        // The TypeToken makes the client parse the reply as a BaseResultEntity whose data is the
        // token string.
        builder.tag("TkLogin")
                .url("api/sys/get/tk/login/token")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType());
        builder.build().post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                // A null result ends the flow without the second step.
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {//成功
                        // Only a success code starts the second step, and the data field is the
                        // token sent to loginInFk.
                        loginTk(mContext, result.getData());
                    } else {//失败
                        String message = result.getMessage();
                    }
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                String message = "onError: " + strMsg;
            }

            @Override
            public void onFailure(String msg) {
                String message = "onFailure: " + msg;
            }
        });
    }

    private static void loginTk(final Context context, String token) {
        RetrofitService.getInstance(context).loginInFk(token).enqueue(new Callback<TkBaseResultEntity<TkLoginEntityInFk>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<TkLoginEntityInFk>> call, Response<TkBaseResultEntity<TkLoginEntityInFk>> response) {
                // Retrofit gives a null body for a non-2xx status or a missing body, which falls
                // to the outer else branch.
                TkBaseResultEntity<TkLoginEntityInFk> resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        TkLoginEntityInFk tkLoginEntity = resultEntity.getData();
                        LoginInfoEntity entity = new LoginInfoEntity();
                        entity.setUserId(tkLoginEntity.getId());
                        entity.setNickName(tkLoginEntity.getShowNickName());
                        entity.setHeadImg(tkLoginEntity.getShowHeadImg());
                        // The registration way is always the fixed value "SJ" and is not read from
                        // the response.
                        entity.setRegWayId("SJ");
                        entity.setMobile(tkLoginEntity.getMobile());
                        entity.setRegSystem(tkLoginEntity.getRegSystem());
                        // Storage happens before the event is posted, so subscribers that read
                        // preferences when the event arrives see the new user.
                        TkPreferencesUtil.saveLoginInfoEntity(context, entity);
                        TkPreferencesUtil.setTkUserId(context, tkLoginEntity.getId());

                        // logOut posts the same event id with "logout", so subscribers tell the
                        // two apart by this string.
                        EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_TK_LOGIN_STATUS_CHANGE, "login"));
                    } else {
                        String msg = "failure:" + resultEntity.getResultMsg();
                    }
                } else {
                    String msg = "failure:" + response.message();
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<TkLoginEntityInFk>> call, Throwable t) {
            }
        });
    }

    /**
     * The event is posted before the preferences are cleared, so subscribers called during the
     * post still find the stored login data.
     */
    public static void logOut(final Context mContext) {
        RetrofitService.getInstance(mContext).logOut().enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_TK_LOGIN_STATUS_CHANGE, "logout"));
                        TkPreferencesUtil.clear(mContext);
                    }
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Returns the MD5 hash of the string's bytes, using the platform default charset, as lowercase
     * hex with two characters per byte, which is 32 characters in all.
     */
    private static String md5Digest(String string) {
        try {
            // Create Hash Of String
            MessageDigest digest = null;
            digest = java.security.MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes());

            // Convert Bytes To Hexadecimal String
            StringBuilder hash = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF maps the signed byte to 0 to 255, so byte -1 becomes "ff" and
                // not "ffffffff".
                String hex = Integer.toHexString(0xFF & b);

                // If Hex A String .Length = 1 Append Zero
                if (hex.length() == 1) {
                    // Values below 16 give a single digit and are padded, so byte 10 gives "a" and
                    // is appended as "0a".
                    hash.append("0" + hex);
                } else {
                    hash.append(hex);
                }
            }

            // Return Generated MD5
            return hash.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on standard Java platforms, and the checked exception is
            // rethrown unchecked so callers need no handler.
            throw new RuntimeException(e);
        }
    }
}
