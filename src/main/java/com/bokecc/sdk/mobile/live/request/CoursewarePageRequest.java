/*
 * Fetches one page of sent courseware for a room and hands it to the caller as a CoursewareInfo.
 * The constructor stores the token, builds the query parameters and starts a GET at once, with
 * this object as the listener. The request machinery then calls onParserBody to turn the JSON body
 * into a CoursewareInfo. The result goes to onRequestSuccess, and errors go to onRequestFailed;
 * both forward to the callback.
 */
package com.bokecc.sdk.mobile.live.request;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.http.request.LiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;
import com.bokecc.sdk.mobile.live.pojo.CoursewareInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 分页获取已发送课件request
 */
public class CoursewarePageRequest extends LiveRequest<CoursewareInfo> implements RequestListener {
    /**
     * Patch hook: each overridden method first asks PatchProxy whether a patch handles it, and if
     * one does, returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CoursewarePageRequest(String token, String accountId, String roomId,
                                 int pageNum, int pageSize, RequestCallback2<CoursewareInfo> callback) {
        super(callback);
        // token is a static field of LiveRequest, so this write affects every LiveRequest instance
        // and is replaced by the next request constructed.
        LiveRequest.token = token;
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("roomId", roomId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Only courseware that has been sent is asked for, because sendStatus is fixed to "1"
        // whatever the caller passes.
        params.put("sendStatus", "1");
        params.put("deviceType", "android-sdk");
        params.put("deviceVersion", "4.19.0");
        // The GET is issued from the constructor, so creating the object is what sends the
        // request; there is no separate start call.
        onGet("https://docs.service.example/document/send-status/page", params, this);
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 325, new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The whole body is wrapped, not a sub-object, so CoursewareInfo must read the page fields
        // from the top level.
        return new CoursewareInfo(body);
    }

    @Override
    public boolean onHandleCode(int code, String message, Object rawBody) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object bodyObj) {
        if (PatchProxy.proxy(new Object[]{bodyObj}, this, changeQuickRedirect, false, 326, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // callback is used without a null check, so a non-null callback must be supplied to the
        // constructor.
        callback.onSuccess((CoursewareInfo) bodyObj);
    }

    @Override
    public void onRequestFailed(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 327, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.onFailure(code, message);
    }

    @Override
    public void onRequestCancel() {

    }
}
