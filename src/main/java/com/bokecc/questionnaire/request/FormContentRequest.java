/*
 * Sends a form's code and content to the form_content endpoint and parses the reply as a StsBean.
 * The headers carry a JSON content type, the client type and the caller's token. The constructor
 * fills headers and params and then calls execute(), so creating the object starts the request.
 * getType tells the base class the result type, and the handle methods pass the reply or the
 * failure to the caller's callback.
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
 * 设置问卷接口
 */
public class FormContentRequest extends BaseRequest2<StsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private HashMap<String, Object> params;
    private HashMap<String, Object> headers = new HashMap<>();

    /**
     * @param appToken 用户token
     * @param callback 回调
     */
    public FormContentRequest(String appToken, String formCode, String formContent, InteractRequestCallback<StsBean> callback) {
        super(appToken, callback);

        headers.put("Content-Type", "application/json");
        headers.put("client-type", "android-sdk");
        // The same appToken given to the base class is also sent as the interactive-token header.
        headers.put("interactive-token", appToken);
        params = new HashMap<>();

        params.put("formCode", formCode);
        params.put("formContent", formContent);

        execute();
    }

    @Override
    public HashMap<String, Object> getParams() {
        return params;
    }

    @Override
    public HashMap<String, Object> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Returns 1, as StsSigninRequest does; the query requests in this package return 0.
        return 1;
    }

    @Override
    public void onStart() {

    }

    @NonNull
    @Override
    public Type getType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14, new Class[0], Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        } else {
            // The anonymous subclass keeps StsBean in its generic superclass signature, and that
            // type is returned as mType when no patch handles the call.
            return new TypeReference<StsBean>() {
            }.mType;
        }
    }

    @Override
    public void handleSuccess(StsBean response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15,
                new Class[]{StsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess(response);
        }

    }

    @Override
    public void handleFailure(int code, String error) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 16,
                new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            // The numeric code becomes a string for the callback, so 500 becomes "500". When
            // callback is null, the failure goes nowhere.
            this.callback.onFailure(String.valueOf(code), error);
        }
    }

    @Override
    @NonNull
    public String getUrl() {
        return "https://survey.host.example/forms/api/form_content";
    }
}
