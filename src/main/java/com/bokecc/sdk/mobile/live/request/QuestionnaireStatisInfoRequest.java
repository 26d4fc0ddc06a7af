/*
 * Fetches statistics for one questionnaire from the survey service and delivers them as
 * QuestionnaireStatisInfo. It is built like the questionnaire info request, with a session cookie
 * in the headers and ids in the query. Here, however, the query keys are lowercase and the whole
 * body is parsed. The constructor sends the GET, onParserBody wraps the body, and the success or
 * failure handlers forward to the callback.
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
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取问卷统计信息request
 */
public class QuestionnaireStatisInfoRequest extends LiveRequest<QuestionnaireStatisInfo> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String sessionId;

    public QuestionnaireStatisInfoRequest(String questionnaireId, String sessionId,
                                          RequestCallback2<QuestionnaireStatisInfo> callback) {
        super(callback);
        // Set before onGet so the Cookie header can use it if headers are built during that call.
        this.sessionId = sessionId;
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(sessionId)) {
            // These keys are lowercase (sessionid, questionnaireid), unlike the camelCase keys of
            // the info request; keep them exactly as written.
            params.put("sessionid", sessionId);
        }
        if (!TextUtils.isEmpty(questionnaireId)) {
            params.put("questionnaireid", questionnaireId);
        }
        onGet("https://survey.service.example/api/questionnaire/statis/info", params, this);
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 420, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, String> headers = new HashMap<String, String>();
        // A null sessionId produces "sessionid=null" through string concatenation.
        headers.put("Cookie", "sessionid=" + sessionId);
        headers.put("user-agent", HttpUtil.getUserAgent());
        headers.put("accept", "*/*");
        return headers;
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 421, new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The entire body is passed to QuestionnaireStatisInfo, so it must read the statistics
        // from the top level.
        return new QuestionnaireStatisInfo(body);
    }

    @Override
    public boolean onHandleCode(int code, String message, Object rawBody) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object bodyObj) {
        if (PatchProxy.proxy(new Object[]{bodyObj}, this, changeQuickRedirect, false, 422, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requires a non-null callback; there is no check.
        callback.onSuccess((QuestionnaireStatisInfo) bodyObj);
    }

    @Override
    public void onRequestFailed(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 423, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.onFailure(code, message);
    }

    @Override
    public void onRequestCancel() {

    }
}
