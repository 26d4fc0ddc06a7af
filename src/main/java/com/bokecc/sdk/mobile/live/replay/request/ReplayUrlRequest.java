/*
 * Requests the playback addresses for a recording and delivers a ReplayUrlInfo, retrying on some
 * failures. The constructor saves the account id, record id and session token so that
 * requestReplayInfo can rebuild the query on each attempt. onRequestFailed decides whether to
 * retry and reports the failure after three retries or when the error does not qualify. retryCount
 * is shared across attempts and also chooses the URL each attempt uses.
 */
package com.bokecc.sdk.mobile.live.replay.request;

import android.text.TextUtils;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.http.request.LiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;
import com.bokecc.sdk.mobile.live.pojo.CCUrlConstants;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayUrlInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 回放请求
 */
public class ReplayUrlRequest extends LiveRequest implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final String tag = "CCReplayInfoRequest";

    /**
     * Counts the retries already issued. It starts at 0 and is never reset, so one instance makes
     * at most four requests in all.
     */
    private int retryCount = 0; // 重试次数
    private String userId;
    private String recordId;
    private String sessionId;

    public ReplayUrlRequest(String sessionId, String userId, String recordId, RequestCallback2<ReplayUrlInfo> callback) {
        super(callback);
        this.userId = userId;
        this.recordId = recordId;
        this.sessionId = sessionId;
        // The first attempt starts inside the constructor, with retryCount still 0.
        requestReplayInfo(userId, recordId, sessionId);
    }

    /**
     * The token parameter receives the saved sessionId on every attempt.
     */
    private void requestReplayInfo(String userId, String recordId, String token) {
        if (PatchProxy.proxy(new Object[]{userId, recordId, token}, this, changeQuickRedirect, false, 512,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("recordId", recordId);
        // A fresh random value from 0 to 9999 is drawn for each attempt, so repeated requests
        // differ in their query.
        params.put("rnd", String.valueOf(new Random().nextInt(10000)));
        params.put("terminal", "4");
        params.put("mp4", "1"); //是否获取MP4格式录制文件
        params.put("token", token); //播放信息验证token
        params.put("X-HD-Token", token); //播放信息验证token
        // Each attempt gets a 5000 ms timeout.
        setTimeout(5 * 1000);
        // The URL is chosen by passing retryCount as it stands at the moment of the call.
        String url = new CCUrlConstants().getReplayPlayUrl(retryCount);
        ELog.i(tag, "requestReplayUrl?url=" + url);
        onGet(url, params, this);
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 513,
                new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return new ReplayUrlInfo(body);
    }

    @Override
    public boolean onHandleCode(int errorCode, String errorMsg, Object parseResult) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object parseResult) {
        if (PatchProxy.proxy(new Object[]{parseResult}, this, changeQuickRedirect, false, 514,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        callback.onSuccess(parseResult);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 515,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // retry on error code 3 or on an HTTP 4xx/5xx status
        boolean isHttpError = false;
        if (errorCode == 3) {
            isHttpError = true;
        } else {
            // For example, httpCode 503 gives "503", three characters starting with "5", so the
            // request is retried. 200 does not qualify, and neither does any value whose text is
            // not three characters long, such as 0.
            String code = String.valueOf(httpCode);
            if (!TextUtils.isEmpty(code) && code.length() == 3 && (code.startsWith("4") || code.startsWith("5"))) {
                isHttpError = true;
            }
        }
        // A retry needs all three saved values. If any of them is null, the failure is reported at
        // once.
        if (isHttpError && userId != null && recordId != null && sessionId != null) {
            if (retryCount < 3) {
                ELog.e(tag, "onRequestFailed?errorCode=" + errorCode + "&errorMsg=" + errorMsg
                        + "&userId=" + userId + "&recordId=" + recordId + "&retryCount=" + retryCount);
                // The retry is issued before retryCount is incremented, so it picks its URL with
                // the old count. Failures at counts 0, 1 and 2 retry, and the fourth failure
                // reaches onFailure.
                requestReplayInfo(userId, recordId, sessionId);
                retryCount++;
            } else {
                callback.onFailure(errorCode, errorMsg);
            }
        } else {
            // Error codes that do not qualify fail immediately, with no retry.
            callback.onFailure(errorCode, errorMsg);
        }
    }

    @Override
    public void onRequestCancel() {

    }
}
