/*
 * Fetches a replay digest and hands it to the callback as a ReplayDigestInfo. The token travels as
 * an X-HD-Token header added in getRequestHeaders rather than as a query parameter. The inherited
 * response headers are exposed through getResponseHeaders. The constructor builds the query and
 * starts the GET at once.
 */
package com.bokecc.sdk.mobile.live.replay.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.common.network.model.ReplayDigestInfo;
import com.bokecc.sdk.mobile.live.http.request.ApiPaths;
import com.bokecc.sdk.mobile.live.http.request.NewLiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReplayDigestRequest extends NewLiveRequest<ReplayDigestInfo> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String tag = "CCReplayDigestRequest";

    public ReplayDigestRequest(String token, String accountId, String replayId,
                               RequestCallback2<ReplayDigestInfo> callback2) {
        super(callback2);

        this.token = token;
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("replayId", replayId);
        params.put("deviceType", "android-sdk");
        params.put("deviceVersion", "4.19.0");
        // The path comes from ApiPaths and is appended to the fixed host.
        onGet("https://live-api.example" + ApiPaths.REPLAY_DIGEST_PATH, params, this);
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 503, new Class[0],
                Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // The base class's header map is extended rather than replaced, so its default headers are
        // kept alongside the token.
        Map<String, String> headers = super.getRequestHeaders();
        headers.put("X-HD-Token", token);
        return headers;
    }

    public Map<String, String> getResponseHeaders() {
        // The double cast changes only the static type. The same inherited map object is returned,
        // not a copy, so edits to it change the request's stored headers.
        return (Map<String, String>) (Map) responseHeaders;
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 500,
                new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The whole body is handed to ReplayDigestInfo, which extracts all the fields.
        return new ReplayDigestInfo(body);
    }

    @Override
    public boolean onHandleCode(int errorCode, String errorMsg, Object parseResult) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object parseResult) {
        if (PatchProxy.proxy(new Object[]{parseResult}, this, changeQuickRedirect, false, 501,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // A null callback is allowed here, and the result is then dropped without error.
        if (callback != null) {
            callback.onSuccess((ReplayDigestInfo) parseResult);
        }
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 502,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // Null-checked for the same reason as onRequestSuccess, so a request made without a
        // callback fails silently.
        if (callback != null) {
            callback.onFailure(errorCode, errorMsg);
        }
    }

    @Override
    public void onRequestCancel() {

    }
}
