/*
 * Fetches a questionnaire's details from the survey service and delivers them as
 * QuestionnaireInfo. Unlike the token-based requests, it sets no token and relies on a session id.
 * That id is sent as a query parameter and also kept in a field, so getRequestHeaders can put it
 * in a Cookie header. onParserBody reads only the "questionnaire" object, and onRequestSuccess or
 * onRequestFailed then report to the callback.
 */
package com.bokecc.sdk.mobile.live.request;

import android.text.TextUtils;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.common.util.HttpUtil;
import com.bokecc.sdk.mobile.live.http.request.LiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取问卷信息request
 */
public class QuestionnaireInfoRequest extends LiveRequest<QuestionnaireInfo> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by getRequestHeaders for the Cookie header, so it must hold the session id before the
     * request is sent.
     */
    private final String sessionId;

    public QuestionnaireInfoRequest(String questionnaireId, String sessionId,
                                    RequestCallback2<QuestionnaireInfo> callback) {
        super(callback);
        // Assigned before onGet on purpose, so any headers built during that call already see the
        // session id.
        this.sessionId = sessionId;
        HashMap<String, Object> params = new HashMap<>();
        // Null or empty ids are left out of the query instead of being sent as blank values.
        if (!TextUtils.isEmpty(questionnaireId)) {
            params.put("questionnaireId", questionnaireId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        onGet("https://survey.service.example/api/questionnaire/info", params, this);
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 416, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, String> headers = new HashMap<String, String>();
        // A null sessionId yields the text "sessionid=null", because Java string concatenation
        // turns null into that word.
        headers.put("Cookie", "sessionid=" + sessionId);
        // The user agent comes from HttpUtil, so it matches the one used elsewhere through that
        // helper.
        headers.put("user-agent", HttpUtil.getUserAgent());
        headers.put("accept", "*/*");
        return headers;
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 417, new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Only the nested object is parsed. Without a "questionnaire" key the parsed result is
        // null, and the cast in onRequestSuccess passes that null on.
        if (body.has("questionnaire"))
            return new QuestionnaireInfo(body.getJSONObject("questionnaire"));
        return null;
    }

    @Override
    public boolean onHandleCode(int code, String message, Object rawBody) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object bodyObj) {
        if (PatchProxy.proxy(new Object[]{bodyObj}, this, changeQuickRedirect, false, 418, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // callback is not null-checked, so it must be non-null.
        callback.onSuccess((QuestionnaireInfo) bodyObj);
    }

    @Override
    public void onRequestFailed(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 419, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.onFailure(code, message);
    }

    @Override
    public void onRequestCancel() {

    }
}
