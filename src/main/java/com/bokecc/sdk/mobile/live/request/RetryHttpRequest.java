/*
 * Sends a POST to the document path and retries it on failure. Each failure within the budget
 * schedules a RetryTask on the main thread 500 ms later, and that task bumps retryCount and posts
 * the same request again with this object as listener. On success the raw JSONObject is passed
 * through. Once three retries have failed, the last failure's code and message go to the callback.
 * The two parameter maps are built once and reused by every attempt.
 */
package com.bokecc.sdk.mobile.live.request;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.http.request.ApiPaths;
import com.bokecc.sdk.mobile.live.http.request.NewLiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 带重试的http请求
 */
public class RetryHttpRequest extends NewLiveRequest<Object> implements RequestListener {
    /**
     * Patch hook consulted at the start of most methods; when a patch supports a method, the patch
     * result replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the main looper, so retries run on the main thread whatever thread reported the
     * failure.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the one pending retry so that a later failure can cancel it before queuing another.
     */
    private RetryTask retryTask;
    /**
     * Counts retries already started, not failures, and is raised only in RetryTask.run. With the
     * limit of 3, up to four requests go out: the original plus three retries. The fourth failure
     * sees 3 and reports.
     */
    private int retryCount = 0;
    /**
     * Kept as fields because RetryTask resends them. Changing either map after construction
     * changes what later attempts send.
     */
    protected HashMap<String, String> baseParams;
    protected HashMap<String, String> liveParams;

    public RetryHttpRequest(String token, String accountId, String roomId,
                            String liveId, RequestCallback2<Object> callback) {
        super(callback);
        // Static token shared by all NewLiveRequest instances; it is also read back in
        // getRequestHeaders.
        NewLiveRequest.token = token;
        baseParams = new HashMap<>();
        baseParams.put("accountId", accountId);
        baseParams.put("roomId", roomId);
        baseParams.put("deviceType", "android-sdk");
        baseParams.put("deviceVersion", "4.19.0");

        liveParams = new HashMap<>();
        liveParams.put("liveId", liveId);

        postRequest("https://docs.service.example" + ApiPaths.documentPath, null, baseParams, liveParams, this);
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 426, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // put is called on the map returned by the base class, so that map must accept additions.
        // The token added is the static one, whichever request set it last.
        Map<String, String> headers = super.getRequestHeaders();
        headers.put("X-HD-Token", token);
        return headers;
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        // The body is returned unchanged, so onSuccess receives the JSONObject itself; this method
        // has no patch check.
        return body;
    }

    @Override
    public boolean onHandleCode(int code, String message, Object rawBody) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object bodyObj) {
        if (PatchProxy.proxy(new Object[]{bodyObj}, this, changeQuickRedirect, false, 424, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onSuccess(bodyObj);
        }
    }

    @Override
    public void onRequestFailed(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 425, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (retryCount < 3) { // 最大进行3次重试
            if (retryTask != null) {
                // Dropping any queued task first keeps at most one retry pending.
                handler.removeCallbacks(retryTask);
                retryTask = null;
            }
            retryTask = new RetryTask();
            // The 500 ms delay is fixed; it does not grow with retryCount.
            handler.postDelayed(retryTask, 500); // 0.5秒后重新请求
        } else {
            // The callback is reached only after the retry budget is used up, and it receives the
            // last attempt's error.
            if (callback != null) {
                callback.onFailure(code, message);
            }
        }
    }

    @Override
    public void onRequestCancel() {

    }

    /**
     * Non-static inner class, so it reads and updates the outer request's retryCount and parameter
     * maps.
     */
    private class RetryTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 427, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Incremented before posting, so the count includes the attempt being sent; the next
            // failure compares against that.
            retryCount += 1;
            postRequest("https://docs.service.example" + ApiPaths.documentPath, null, baseParams, liveParams, RetryHttpRequest.this);
        }
    }
}
