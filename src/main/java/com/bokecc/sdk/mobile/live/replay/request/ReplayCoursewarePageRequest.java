/*
 * Requests one page of a replay's courseware documents and delivers it as a CoursewareInfo. The
 * constructor stores the token, builds the query from the page number and size plus fixed status
 * and device fields, and starts the GET. onParserBody wraps the whole JSON body, and the success
 * and failure hooks pass straight to the callback.
 */
package com.bokecc.sdk.mobile.live.replay.request;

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

public class ReplayCoursewarePageRequest extends LiveRequest<CoursewareInfo> implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReplayCoursewarePageRequest(String token, String accountId, String roomId, String replayId,
                                       int pageNum, int pageSize, RequestCallback2<CoursewareInfo> callback2) {
        super(callback2);

        // The token goes into the inherited field. This class neither reads it nor adds it as a
        // header.
        this.token = token;
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("roomId", roomId);
        params.put("replayId", replayId);
        // pageNum and pageSize are sent unchanged with no range check, so a value such as 0 or a
        // negative size goes out as given.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // This filter value is fixed for every page request, and callers cannot change it.
        params.put("sendStatus", "1");
        params.put("deviceType", "android-sdk");
        params.put("deviceVersion", "4.19.0");
        onGet("https://live-api.example/replay/doc/send-status/page", params, this);
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 497,
                new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The whole body, not a "meta" sub-object, is passed to CoursewareInfo, which does all the
        // field extraction.
        return new CoursewareInfo(body);
    }

    @Override
    public boolean onHandleCode(int errorCode, String errorMsg, Object parseResult) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object parseResult) {
        if (PatchProxy.proxy(new Object[]{parseResult}, this, changeQuickRedirect, false, 498,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // The cast relies on onParserBody having produced a CoursewareInfo.
        callback.onSuccess((CoursewareInfo) parseResult);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 499,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        callback.onFailure(errorCode, errorMsg);
    }

    @Override
    public void onRequestCancel() {

    }
}
