/*
 * Asks whether a form exists by sending its formCode as the only parameter, and parses the reply
 * as an ExistenceResponse. Creating the object fills the params and calls execute() right away.
 * getHeaders returns null. Success or failure goes straight to the caller's callback, except when
 * PatchProxy reports the call as supported, in which case the method returns early.
 */
package com.bokecc.questionnaire.request;

import androidx.annotation.NonNull;

import com.bokecc.interact.common.InteractRequestCallback;
import com.bokecc.questionnaire.common.base.BaseRequest2;
import com.bokecc.questionnaire.common.base.TypeReference;
import com.bokecc.questionnaire.pojo.ExistenceResponse;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 直播时问卷是否存在接口
 */
public class FormExistenceRequest extends BaseRequest2<ExistenceResponse>{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Initialized at declaration, so the map exists before the constructor body puts formCode into
     * it.
     */
    private HashMap<String, Object> params = new HashMap<>();

    public FormExistenceRequest(String token, String formCode, InteractRequestCallback<ExistenceResponse> callback) {
        super(token, callback);

        params.put("formCode", formCode);

        execute();
    }
    @Override
    public HashMap<String, Object> getParams() {
        return params;
    }
    @Override
    public HashMap<String, Object> getHeaders() {
        return null;
    }
    @Override
    public int getMethod() {
        // Returns 0, as the other query requests do.
        return 0;
    }

    @Override
    public void onStart() {

    }

    @NonNull
    @Override
    public Type getType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5, new Class[0], Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        } else {
            // The anonymous subclass captures ExistenceResponse as the generic argument that mType
            // reports.
            return new TypeReference<ExistenceResponse>() {}.mType;
        }
    }

    @Override
    public void handleSuccess(ExistenceResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6, new Class[]{ExistenceResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess(response);
        }
    }

    @Override
    public void handleFailure(int code, String error) {
        // code is boxed into an Integer because the proxy takes its arguments as an Object array,
        // while the Class array still names the primitive int type.
        if (PatchProxy.proxy(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 7, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            this.callback.onFailure(String.valueOf(code), error);
        }
    }

    @Override
    @NonNull
    public String getUrl() {
        return "https://survey.host.example/forms/api/form_content";
    }
}
