/*
 * Asks the document service for the download URL of one document and returns it as a String. The
 * constructor sets the shared token and fires a GET with this object as listener. onParserBody
 * scans the "docs" array for a URL. onRequestSuccess passes that string to the callback, and
 * failures reach onFailure with the server's code and message.
 */
package com.bokecc.sdk.mobile.live.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.http.request.LiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取文档下载url request
 */
public class DocumentDownloadUrlRequest extends LiveRequest<String> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DocumentDownloadUrlRequest(String token, String accountId, String roomId, String docId, RequestCallback2<String> callback) {
        super(callback);
        // Overwrites the static token used by every LiveRequest instance.
        LiveRequest.token = token;
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("roomId", roomId);
        // The single id is sent under the plural key docIds.
        params.put("docIds", docId);
        params.put("deviceType", "android-sdk");
        params.put("deviceVersion", "4.19.0");
        onGet("https://docs.service.example/document/download/url", params, this);
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 322, new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Empty string is the default, so a body without usable docs gives "" instead of null.
        String url = "";
        if (body == null) return url;
        if (body.has("docs")) { // 取最后一个带url的文档地址
            // getJSONArray throws if "docs" exists but is not an array; the exception leaves this
            // method.
            JSONArray docs = body.getJSONArray("docs");
            // Every element with a url overwrites the previous value, so the last one wins. For
            // example, docs [{url:a},{name:x},{url:b}] gives b.
            for (int i = 0; i < docs.length(); i++) {
                JSONObject doc = docs.getJSONObject(i);
                if (doc != null && doc.has("url")) {
                    url = doc.getString("url");
                }
            }
        }
        return url;
    }

    @Override
    public boolean onHandleCode(int code, String message, Object rawBody) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object bodyObj) {
        if (PatchProxy.proxy(new Object[]{bodyObj}, this, changeQuickRedirect, false, 323, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // No null check on callback, so one must be supplied.
        callback.onSuccess((String) bodyObj);
    }

    @Override
    public void onRequestFailed(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 324, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.onFailure(code, message);
    }

    @Override
    public void onRequestCancel() {

    }
}
