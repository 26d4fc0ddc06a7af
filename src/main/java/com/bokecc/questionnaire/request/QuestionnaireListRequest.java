/*
 * Queries the questionnaires for a given user and form by sending userCode and formCode. It parses
 * the reply as QuestionnaireListBean.DataDTO, not as the whole bean. Creating the object fills the
 * params and calls execute(), so each instance stands for one request. getHeaders returns null and
 * getMethod returns 0. Success and failure go to the caller's callback unless PatchProxy reports
 * the call as supported.
 */
package com.bokecc.questionnaire.request;

import androidx.annotation.NonNull;

import com.bokecc.interact.common.InteractRequestCallback;
import com.bokecc.questionnaire.common.base.BaseRequest2;
import com.bokecc.questionnaire.common.base.TypeReference;
import com.bokecc.questionnaire.pojo.QuestionnaireListBean;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 问卷列表接口
 */
public class QuestionnaireListRequest extends BaseRequest2<QuestionnaireListBean.DataDTO> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private HashMap<String, Object> params = new HashMap<>();

    public QuestionnaireListRequest(String token, String userCode, String formCode, InteractRequestCallback<QuestionnaireListBean.DataDTO> callback) {
        super(token, callback);

        params.put("userCode", userCode);
        // Both codes are stored as given. If userCode or formCode is null, it goes into the map as
        // a null value.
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
        return 0;
    }

    @Override
    public void onStart() {

    }

    @NonNull
    @Override
    public Type getType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2, new Class[0], Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        } else {
            // The result type is the nested QuestionnaireListBean.DataDTO, which matches the
            // generic argument given to BaseRequest2.
            return new TypeReference<QuestionnaireListBean.DataDTO>() {}.mType;
        }
    }

    @Override
    public void handleSuccess(QuestionnaireListBean.DataDTO response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3, new Class[]{QuestionnaireListBean.DataDTO.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess(response);
        }
    }

    @Override
    public void handleFailure(int code, String error) {
        // The Class array names int and String so the proxy can match this signature. The number
        // passed here, 4, is different from the 2 and 3 used by the other proxied methods in this
        // class.
        if (PatchProxy.proxy(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 4, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            this.callback.onFailure(String.valueOf(code), error);
        }
    }

    @Override
    @NonNull
    public String getUrl() {
        return "https://survey.host.example/forms/api/forms/query";
    }
}
