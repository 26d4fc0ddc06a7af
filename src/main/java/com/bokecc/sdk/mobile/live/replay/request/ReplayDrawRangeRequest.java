/*
 * Fetches draw data for a time range of a replay and feeds it into the shared ReplayDrawManager.
 * The caller's common parameters are copied and extended with the range before the GET starts.
 * onParserBody hands the meta.draw array to the manager and returns only a Boolean saying whether
 * meta was present, and that Boolean is what the callback is given.
 */
package com.bokecc.sdk.mobile.live.replay.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.http.request.LiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;
import com.bokecc.sdk.mobile.live.replay.draw.ReplayDrawManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReplayDrawRangeRequest extends LiveRequest<Boolean> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final String tag = ReplayDrawRangeRequest.class.getSimpleName();

    public ReplayDrawRangeRequest(Map<String, Object> pub, int startTime, int endTime,
                                  RequestCallback2<Boolean> callback) {
        super(callback);

        // pub is copied, so the caller's map is not modified. starttime and endtime overwrite any
        // keys of the same name already in it.
        Map<String, Object> paramMap = new HashMap<>(pub);
        paramMap.put("starttime", startTime);
        paramMap.put("endtime", endTime);
        onGet("https://live-api.example/api/view/replay/v2/draw/range", paramMap, this);
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 509,
                new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // optJSONObject yields null for a missing or non-object meta, which gives false rather
        // than an exception.
        JSONObject meta = body.optJSONObject("meta");
        if (meta != null) {
            // Once meta exists, "draw" must be an array. Otherwise getJSONArray throws and parsing
            // fails.
            JSONArray draw = meta.getJSONArray("draw");
            ELog.i(tag, "parseDrawingInfo draw size = " + draw.length());
            // The parsed drawings are stored in the singleton manager as a side effect of parsing,
            // and the result itself carries only true.
            ReplayDrawManager.getInstance().parseDrawData(draw);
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
        if (PatchProxy.proxy(new Object[]{parseResult}, this, changeQuickRedirect, false, 510,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // The cast expects the Boolean from onParserBody. Callers must check its value, because
        // false means no meta was present.
        callback.onSuccess((Boolean) parseResult);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 511,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        callback.onFailure(errorCode, errorMsg);
    }

    @Override
    public void onRequestCancel() {

    }
}
