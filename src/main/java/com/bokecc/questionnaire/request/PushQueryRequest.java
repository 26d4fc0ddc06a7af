/*
 * Fetches the list of pushed questionnaires as a QuestionnaireListBean. This class adds no
 * parameters of its own: params stays empty and getHeaders returns null, so the token passed to
 * the base class is the only caller input. The constructor calls execute() at once. Results reach
 * the callback through handleSuccess and handleFailure unless PatchProxy handles those calls.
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
 * 推送问卷列表查询接口
 */
public class PushQueryRequest extends BaseRequest2<QuestionnaireListBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This class puts no entries in the map; getParams hands back this same empty map.
     */
    private HashMap<String, Object> params = new HashMap<>();

    public PushQueryRequest(String token, InteractRequestCallback<QuestionnaireListBean> callback) {
        super(token, callback);
        execute();
    }

    @Override
    public HashMap<String, Object> getParams() {
        return this.params;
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

    @Override
    @NonNull
    public Type getType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8, new Class[0], Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        } else {
            // QuestionnaireListRequest parses into the nested DataDTO, but here the whole
            // QuestionnaireListBean is the result type.
            return new TypeReference<QuestionnaireListBean>() {}.mType;
        }
    }

    @Override
    public void handleSuccess(QuestionnaireListBean response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9,
                new Class[]{QuestionnaireListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            // The parsed list goes to the callback as it is. With a null callback, the result is
            // ignored.
            this.callback.onSuccess(response);
        }
    }

    @Override
    public void handleFailure(int code, String error) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 10,
                new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            // The failure code is passed as text, so 401 arrives as "401".
            this.callback.onFailure(String.valueOf(code), error);
        }

    }

    @Override
    @NonNull
    public String getUrl() {
        return "https://survey.host.example/forms/api/forms/push/query";
    }
}
