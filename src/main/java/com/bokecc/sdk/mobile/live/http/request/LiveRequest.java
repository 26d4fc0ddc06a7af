/*
 * Builds the live SDK's HTTP requests and turns each JSON reply into a result code, a message and
 * a parsed body. getRequestHeaders supplies version, token and device headers, and onGet and
 * postRequest add a tpl parameter before handing off to BaseRequest. parserTask stores resultCode
 * and message and asks the listener to parse the body. finishTask then routes on those two fields,
 * so it depends on parserTask having run for the same reply. Every method first offers the call to
 * PatchProxy and, when isSupported is true, returns its result and skips its own body.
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
import com.bokecc.sdk.mobile.live.common.util.SPUtil;
import com.bokecc.sdk.mobile.live.pojo.DeviceInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LiveRequest<T> extends BaseRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public LiveRequest() {
    }

    protected RequestCallback2<T> callback;
    /**
     * Static, so every instance shares one value; until something assigns it, headers carry an
     * empty token.
     */
    protected static String token = "";
    private static final String successKey = "success";
    private static final String resultKey = "result";
    public static final String tplKey = "tpl";
    private static final String msgKey = "msg";
    private static final String datasKey = "datas";
    protected static final int maxRetry = 3;

    public final int okCode = 0;
    /**
     * A reply that parserTask never marks as OK is reported with these starting values, -1 and
     * default_error, unless the reply overrides them.
     */
    protected int resultCode = -1;
    protected String message = "default_error";

    public LiveRequest(RequestCallback2<T> callback) {
        this.callback = callback;
    }

    public LiveRequest(Context context, RequestCallback2<T> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 259, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("version", Tools.getVersionName());
        headersMap.put("SDKVersion", "4.19.0");
        // The device info is created on demand so the two lookups below always have an object to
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
        if (PatchProxy.proxy(new Object[]{url, params, listener}, this, changeQuickRedirect, false, 263, new Class[]{String.class, Map.class, RequestListener.class}, void.class).isSupported) {
            return;
        }
        super.onGet(url, addTemplateParam(params), listener);
    }

    /**
     * Changes the caller's map in place, or uses a new HashMap when params is null. The stored tpl
     * int defaults to 20, so with nothing saved the map gains tpl="20".
     */
    private Map<String, Object> addTemplateParam(Map<String, Object> params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 262, new Class[]{Map.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, Object> objectMap = params;
        if (objectMap == null)
            objectMap = new HashMap<>();
        objectMap.put(tplKey, String.valueOf(SPUtil.getInstance().getInt(tplKey, 20)));
        return objectMap;
    }

    public void postRequest(String url, Map<String, Object> params, Map<String, Object> header, RequestListener listener) {
        if (PatchProxy.proxy(new Object[]{url, params, header, listener}, this, changeQuickRedirect, false, 264, new Class[]{String.class, Map.class, Map.class, RequestListener.class}, void.class).isSupported) {
            return;
        }
        // The returned map is used, so tpl reaches the post even when params is null.
        params = addTemplateParam(params);
        super.onPost(url, params, header, listener);
    }

    @Override
    public void finishTask(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 261, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // onHandleCode gets first say, and the default handling runs only when it returns false or
        // there is no listener. With no listener, a success is dropped silently and a failure
        // shows message as a toast.
        if (requestListener == null || !requestListener.onHandleCode(resultCode, message, result)) {
            if (resultCode == okCode) {
                if (requestListener != null) {
                    requestListener.onRequestSuccess(result);
                }
            } else if (requestListener != null) {
                requestListener.onRequestFailed(resultCode, message);
            } else {
                Tools.showToast(message, false);
            }
        }
    }

    /**
     * 解析结果
     */
    @Override
    public Object parserTask(String responseStr) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{responseStr}, this, changeQuickRedirect, false, 260, new Class[]{String.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // A reply that is not a JSON object makes this constructor throw, and the exception leaves
        // through the throws clause.
        JSONObject json = new JSONObject(responseStr);
        boolean result = json.optBoolean(successKey);
        // The local resultCode shadows the field, hence the qualified LiveRequest.this.resultCode
        // writes. optBoolean gives false and optString gives "" when a key is missing.
        String resultCode = json.optString(resultKey);
        if (result) {
            LiveRequest.this.resultCode = 0;
            message = json.optString(msgKey);
            // The body is chosen in this order: a datas object, then a data object, then the whole
            // reply. A datas or data value that is present but not an object also passes the whole
            // reply; for example, {"success":true,"datas":[1]} gets null from optJSONObject and
            // falls back to json.
            if (!json.isNull(datasKey)) {
                JSONObject datas = json.optJSONObject(datasKey);
                if (datas != null) {
                    return requestListener.onParserBody(datas);
                } else {
                    // datas不是JSON对象时，将整个响应传出
                    return requestListener.onParserBody(json);
                }
            } else if (!json.isNull("data")) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    return requestListener.onParserBody(data);
                } else {
                    return requestListener.onParserBody(json);
                }
            } else {
                // 无datas字段
                return requestListener.onParserBody(json);
            }
        } else {
            // A reply with success false but result "OK" still counts as success. Only datas is
            // checked here, not data.
            if (resultCode.equals("OK")) {
                LiveRequest.this.resultCode = 0;
                if (!json.isNull(datasKey)) {
                    JSONObject data = json.optJSONObject(datasKey);
                    if (data != null) {
                        return requestListener.onParserBody(json.getJSONObject(datasKey));
                    } else {
                        // datas不是JSON对象时，将整个响应传出
                        return requestListener.onParserBody(json);
                    }
                } else {
                    // 无datas字段
                    return requestListener.onParserBody(json);
                }
            } else {
                if (json.has("error")) {
                    JSONObject data = json.optJSONObject("error");
                    if (data != null) {
                        // The code is taken from error.code, or from error.errorCode when code is
                        // 0. A final 0 becomes -1 so a failure never equals okCode; for example,
                        // {"error":{"code":0}} ends as -1.
                        LiveRequest.this.resultCode = data.optInt("code");
                        if (LiveRequest.this.resultCode == 0)
                            LiveRequest.this.resultCode = data.optInt("errorCode");
                        if (LiveRequest.this.resultCode == okCode)
                            LiveRequest.this.resultCode = -1;
                        // The message comes from error.message when present, otherwise from
                        // error.msg.
                        if (data.has("message")) {
                            message = data.optString("message");
                        } else {
                            message = data.optString(msgKey);
                        }
                    } else {
                        LiveRequest.this.resultCode = -1;
                        message = json.optString(msgKey);
                    }
                } else if (json.has("errorCode")) {
                    LiveRequest.this.resultCode = json.optInt("errorCode");
                } else if (json.has("msg")) {
                    message = json.optString("msg");
                }
                // Failures return null, which finishTask passes to onHandleCode along with the
                // stored code and message.
                return null;
            }
        }
    }
}
