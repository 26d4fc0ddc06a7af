/*
 * Asks a caller-supplied URL whether document zoom is on, and reports the answer as a Boolean. The
 * constructor logs the URL and issues a GET with no parameters. parserTask replaces the default
 * body handling, so an empty or non-JSON body yields null instead of an error. onParserBody then
 * maps the docZoom key to true or false. Success and failure reach the callback only when one was
 * given.
 */
package com.bokecc.sdk.mobile.live.replay.request;

import android.text.TextUtils;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.http.request.NewLiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReplayDocZoomRequest extends NewLiveRequest<Boolean> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String tag = "CCReplayDocZoomSwitchRequest";

    /**
     * url must be complete, including any query string, because an empty parameter map is sent.
     */
    public ReplayDocZoomRequest(String url, RequestCallback2<Boolean> callback2) {
        super(callback2);

        ELog.i(tag, url);
        onGet(url, new HashMap<String, Object>(), this);
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 508, new Class[0],
                Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, String> headers = super.getRequestHeaders();
        // The header carries whatever the inherited token field holds, and this class never
        // assigns that field.
        headers.put("X-HD-Token", token);
        return headers;
    }

    public Map<String, String> getResponseHeaders() {
        return (Map<String, String>) (Map) responseHeaders;
    }

    @Override
    public Object parserTask(String body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 504,
                new Class[]{String.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // For a null or empty body the method returns null without calling onParserBody.
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                // No code is read from the body. resultCode is forced to 0 as soon as the body
                // parses as JSON.
                resultCode = 0;
                return requestListener.onParserBody(jsonObject);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 505,
                new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The key must be present and not set to false: {"docZoom":false} gives false,
        // and {} gives false.
        if (body != null && body.has("docZoom") && !"false".equalsIgnoreCase(body.optString("docZoom"))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onHandleCode(int errorCode, String errorMsg, Object parseResult) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object parseResult) {
        if (PatchProxy.proxy(new Object[]{parseResult}, this, changeQuickRedirect, false, 506,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // A null callback is allowed, and the result is then discarded.
        if (callback != null) {
            callback.onSuccess((Boolean) parseResult);
        }
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 507,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onFailure(errorCode, errorMsg);
        }
    }

    @Override
    public void onRequestCancel() {

    }
}
