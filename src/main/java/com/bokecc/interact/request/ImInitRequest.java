/*
 * Fetches the IM socket address with a GET that names the client type and SDK version, then
 * reports a SocketUrlBean or a failure through the callback given at construction. The request
 * starts in the constructor. A response body with a code field is parsed as an error, and
 * onRequestSuccess redirects that into onRequestFailed, so both paths share one retry logic. The
 * loading flag is 1 while a request is in flight and 0 after success, final failure or cancel.
 */
package com.bokecc.interact.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.interact.InteractConfig;
import com.bokecc.interact.common.InteractBaseRequest;
import com.bokecc.interact.common.InteractRequestCallback;
import com.bokecc.interact.common.pojo.RequestError;
import com.bokecc.interact.common.pojo.SocketUrlBean;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * <p>描述：获取IM地址</p>
 */
public class ImInitRequest extends InteractBaseRequest implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AtomicInteger loading = new AtomicInteger();

    public ImInitRequest(String requestTag, InteractRequestCallback<SocketUrlBean> imInitCallback) {
        super(requestTag, imInitCallback);

        loading.set(1);
        HashMap<String, Object> lzParams = new HashMap<>();
        lzParams.put("clientType", "ANDROID_BASE");
        lzParams.put("clientVersion", InteractConfig.VERSION_NAME);
        // Sent at once, so callers need no separate start call. These params must match the ones
        // rebuilt in onRequestFailed.
        onGet("https://im-api.example/imInit", lzParams, this);
    }

    @Override
    public void finishTask(Object resultObject) throws Exception {
        if (PatchProxy.proxy(new Object[]{resultObject}, this, changeQuickRedirect, false, 68, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        super.finishTask(resultObject);
    }

    @Override
    public Object onParserBody(JSONObject jsonObject) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 69,
                new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Only the presence of a code key is checked, not its value.
        if (jsonObject.has("code")) {
            return new RequestError(jsonObject);
        } else {
            return new SocketUrlBean(jsonObject);
        }
    }

    @Override
    public boolean onHandleCode(int code, String message, Object objectBean) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object objectBean) {
        if (PatchProxy.proxy(new Object[]{objectBean}, this, changeQuickRedirect, false, 70, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        loading.set(0);
        if (callback != null) {
            if (objectBean instanceof SocketUrlBean) {
                callback.onSuccess((SocketUrlBean) objectBean);
            } else {
                // A RequestError or any other non-bean result is treated as failure code -1 with
                // an empty message and goes through the retry path. With a null callback nothing
                // is retried.
                onRequestFailed(-1, "");
            }
        }
    }

    @Override
    public void onRequestFailed(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 71,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // retryCount comes from the base request. If it starts at 0, failures one and two re-send
        // the same GET and the third is reported to the callback, for at most three attempts.
        if (retryCount < 2) {
            retryCount += 1;
            loading.set(1);
            HashMap<String, Object> lzParams = new HashMap<>();
            lzParams.put("clientType", "ANDROID_BASE");
            lzParams.put("clientVersion", InteractConfig.VERSION_NAME);
            onGet("https://im-api.example/imInit", lzParams, this);
        } else {
            loading.set(0);
            // The code is passed as a string, so the -1 from onRequestSuccess arrives as "-1".
            if (callback != null) callback.onFailure(String.valueOf(code), message);
        }
    }

    @Override
    public void onRequestCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 72, new Class[0], void.class).isSupported) {
            return;
        }
        loading.set(0);
    }

    public boolean isLoading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 73, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return loading.get() == 1;
    }
}
