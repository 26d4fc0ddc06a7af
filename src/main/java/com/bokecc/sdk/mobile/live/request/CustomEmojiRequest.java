/*
 * Loads a room's custom emoji with a GET and delivers them as a list of CustomEmoji. The
 * constructor sets the shared token and sends the request immediately. onParserBody converts the
 * "customEmoji" array element by element. onRequestSuccess and onRequestFailed forward the outcome
 * only when a callback was given.
 */
package com.bokecc.sdk.mobile.live.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.common.network.model.CustomEmoji;
import com.bokecc.sdk.mobile.live.http.request.ApiPaths;
import com.bokecc.sdk.mobile.live.http.request.LiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义表情request
 */
public class CustomEmojiRequest extends LiveRequest<ArrayList<CustomEmoji>> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomEmojiRequest(String token, String accountId, String roomId,
                              RequestCallback2<ArrayList<CustomEmoji>> callback) {
        super(callback);
        // Writes the static token shared by all LiveRequest objects; whichever request is
        // constructed last decides its value.
        LiveRequest.token = token;
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("roomId", roomId);
        params.put("deviceType", "android-sdk");
        params.put("deviceVersion", "4.19.0");
        // The path is taken from ApiPaths and appended to the service host, so changing that
        // constant moves this request.
        onGet("https://docs.service.example" + ApiPaths.customEmojiPath, params, this);
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 328, new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        JSONArray arrayEmoji = body.optJSONArray("customEmoji");
        // A missing or empty array yields null rather than an empty list, so the success path can
        // carry null.
        if (arrayEmoji == null || arrayEmoji.length() <= 0) return null;
        ArrayList<CustomEmoji> customEmojiList = new ArrayList<CustomEmoji>();
        try {
            for (int i = 0; i < arrayEmoji.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object. One bad
                // element abandons the whole list: with three entries where the second is a
                // string, none are returned.
                customEmojiList.add(new CustomEmoji(arrayEmoji.getJSONObject(i)));
            }
            return customEmojiList;
        } catch (JSONException e) {
            // The parse error is only logged; the method then returns null instead of the items
            // parsed before the failure.
            ELog.e("CCCustomEmojiRequest", "parseCustomEmoji error");
        }
        return null;
    }

    @Override
    public boolean onHandleCode(int code, String message, Object rawBody) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object bodyObj) {
        if (PatchProxy.proxy(new Object[]{bodyObj}, this, changeQuickRedirect, false, 329, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null callback is allowed here; the result is then simply dropped.
        if (callback != null) {
            callback.onSuccess((ArrayList<CustomEmoji>) bodyObj);
        }
    }

    @Override
    public void onRequestFailed(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 330, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failures are also dropped silently when no callback was given.
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    @Override
    public void onRequestCancel() {

    }
}
