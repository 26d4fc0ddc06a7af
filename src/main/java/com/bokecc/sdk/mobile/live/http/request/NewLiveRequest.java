/*
 * Sends live SDK requests whose replies carry the body under data and the error text under
 * error.message. The headers and the tpl parameter are built the same way as in LiveRequest.
 * postRequest hands params with tpl added, plus formData, to BaseRequest.onPost. parserTask logs
 * the raw reply, stores resultCode and message, and returns the parsed data object or null.
 * finishTask then routes on those fields, and every method first defers to PatchProxy when it
 * reports isSupported.
 */
package com.bokecc.sdk.mobile.live.http.request;

import android.content.Context;

import com.bokecc.common.http.BaseRequest;
import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.common.utils.Tools;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.common.util.SPUtil;
import com.bokecc.sdk.mobile.live.pojo.DeviceInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewLiveRequest<T> extends BaseRequest {

    private static final String logTag = "CCNewBaseRequest";

    public static ChangeQuickRedirect changeQuickRedirect;
    public NewLiveRequest() {
    }

    protected RequestCallback2<T> callback;
    /**
     * This static is separate from LiveRequest.token, so assigning one leaves the other unchanged.
     */
    protected static String token = "";
    private static final String successKey = "success";
    public static final String tplKey = "tpl";
    private static final String messageKey = "message";
    private static final String dataKey = "data";

    public final int okCode = 0;
    protected int resultCode = -1;
    protected String message = "default_error";

    public NewLiveRequest(RequestCallback2<T> callback) {
        this.callback = callback;
    }

    public NewLiveRequest(Context context, RequestCallback2<T> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 265, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("version", Tools.getVersionName());
        headersMap.put("SDKVersion", "4.19.0");
        // The device info is created on demand so getAndroidId and getPhoneInfo have an object to
        // call.
        if (DWLiveEngine.deviceInfo == null){
            DWLiveEngine.deviceInfo = new DeviceInfo();
        }
        headersMap.put("token", token);
        headersMap.put("ClientID", URLEncoder.encode(DWLiveEngine.deviceInfo.getAndroidId()));
        headersMap.put("phoneInfo", URLEncoder.encode(DWLiveEngine.deviceInfo.getPhoneInfo()));
        headersMap.put("X-HD-Token", token);
        return headersMap;
    }

    @Override
    public void onGet(String url, Map params, RequestListener listener) {
        if (PatchProxy.proxy(new Object[]{url, params, listener}, this, changeQuickRedirect, false, 269, new Class[]{String.class, Map.class, RequestListener.class}, void.class).isSupported) {
            return;
        }
        super.onGet(url, addTemplateParam(params), listener);
    }

    /**
     * Writes tpl into the caller's map, or into a new HashMap when params is null. With no saved
     * value the entry is tpl="20".
     */
    private Map<String, String> addTemplateParam(Map<String, String> params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 268, new Class[]{Map.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, String> objectMap = params;
        if (objectMap == null)
            objectMap = new HashMap<>();
        objectMap.put(tplKey, String.valueOf(SPUtil.getInstance().getInt(tplKey, 20)));
        return objectMap;
    }

    public void postRequest(String url, Map<String, String> header, Map params, Map<String, String> formData, RequestListener listener) {
        if (PatchProxy.proxy(new Object[]{url, header, params, formData, listener}, this, changeQuickRedirect, false, 270, new Class[]{String.class, Map.class, Map.class, Map.class, RequestListener.class}, void.class).isSupported) {
            return;
        }
        super.onPost(url, addTemplateParam(params), formData, listener);
    }

    @Override
    public void finishTask(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 267, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // onHandleCode may take over. Otherwise code 0 reaches onRequestSuccess, and any other
        // code reaches onRequestFailed, or a toast when there is no listener.
        if (requestListener == null || !requestListener.onHandleCode(resultCode, message, result)) {
            if (resultCode == okCode) {
                if (requestListener != null) {
                    requestListener.onRequestSuccess(result);
                }
            } else {
                if (requestListener != null) {
                    requestListener.onRequestFailed(resultCode, message);
                } else {
                    Tools.showToast(message, false);
                }
            }
        }
    }

    /**
     * 解析结果
     */
    @Override
    public Object parserTask(String responseStr) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{responseStr}, this, changeQuickRedirect, false, 266, new Class[]{String.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // The full reply body is logged before parsing.
        ELog.d(logTag, " parserTask  " + responseStr);
        JSONObject json = new JSONObject(responseStr);
        boolean result = json.optBoolean(successKey);
        // A reply is a success only when success is true. A missing or non-object data makes the
        // method return null; for example, {"success":true} sets resultCode to 0 and reaches
        // finishTask as a success with a null result.
        if (result) {
            NewLiveRequest.this.resultCode = 0;
            JSONObject data = json.optJSONObject(dataKey);
            if (data != null) {
                return requestListener.onParserBody(data);
            }
        } else {
            // On failure, error.code and error.message are read, and a code that is absent or 0
            // becomes -1. For example, {"success":false,"error":{"message":"x"}} ends as -1 with
            // "x". With no error key, both fields keep their current values.
            if (json.has("error")) {
                JSONObject data = json.optJSONObject("error");
                if (data != null) {
                    NewLiveRequest.this.resultCode = data.optInt("code");
                    message = data.optString(messageKey);
                }
                if (NewLiveRequest.this.resultCode == okCode)
                    NewLiveRequest.this.resultCode = -1;
            }
        }

        return null;
    }
}
