/*
 * Sends a sign-in call to the signin endpoint and parses the reply as a StsBean. Along with the
 * caller's userCode, it sends fixed authType and expiration values. It uses method value 1 and
 * sets no headers. The constructor calls execute() once params are filled. handleSuccess and
 * handleFailure pass the outcome to the callback unless PatchProxy reports the call as supported.
 */
package com.bokecc.questionnaire.request;

import androidx.annotation.NonNull;

import com.bokecc.interact.common.InteractRequestCallback;
import com.bokecc.questionnaire.common.base.BaseRequest2;
import com.bokecc.questionnaire.common.base.TypeReference;
import com.bokecc.questionnaire.pojo.StsBean;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 登录问卷系统接口
 */
public class StsSigninRequest extends BaseRequest2<StsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private HashMap<String, Object> params = new HashMap<>();

    /**
     * @param appToken 用户token
     * @param callback 回调
     */
    public StsSigninRequest(String appToken, String userCode, InteractRequestCallback<StsBean> callback) {
        super(appToken, callback);

        // The ints are boxed, so the map holds authType 2 and expiration 1800 as Integer values,
        // not as strings.
        params.put("authType", 2);
        params.put("expiration", 1800);
        params.put("userCode", userCode);

        execute();
    }

    @Override
    public HashMap<String, Object> getParams() {
        return params;
    }

    @Override
    public HashMap<String, Object> getHeaders() {
        // Unlike FormContentRequest, this request sets no interactive-token or content-type
        // header.
        return null;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public void onStart() {

    }

    @NonNull
    @Override
    public Type getType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11, new Class[0], Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        } else {
            // FormContentRequest uses the same StsBean type, so both requests deliver the same
            // bean type to their callbacks.
            return new TypeReference<StsBean>() {
            }.mType;
        }
    }

    @Override
    public void handleSuccess(StsBean response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12,
                new Class[]{StsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess(response);
        }

    }

    @Override
    public void handleFailure(int code, String error) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 13,
                new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            // For example, code 403 reaches the callback as "403", and the error text is passed on
            // unchanged.
            this.callback.onFailure(String.valueOf(code), error);
        }
    }

    @Override
    @NonNull
    public String getUrl() {
        return "https://signin.host.example/image/api/user/signin";
    }
}
