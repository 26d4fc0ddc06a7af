/*
 * First step of the live-sync chain. The reply is parsed for "liveid", which feeds requestLiveSync
 * with CCAtlasClient$83$1 as the handler, and that call is added to mEasyCalls. If the first
 * request fails, or its reply throws a JSONException or ApiException, the caller's callback
 * receives code 1004 through notifyFailure.
 */
package com.bokecc.sskt.base;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;
import com.bokecc.sskt.base.common.util.ParseUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CCAtlasClient$83 implements EasyCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CCAtlasClient this$0;
    final CCAtlasCallBack callback;

    CCAtlasClient$83(final CCAtlasClient this$0, final CCAtlasCallBack callback) {
        this.this$0 = this$0;
        this.callback = callback;
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 551, new Class[]{EasyCall.class, EasyResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            final JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
            // optString tolerates a missing key, so the sync request is sent even without a
            // "liveid" in the reply.
            final String optString = jsonObj.optString("liveid");
            // this is handed over so the inner callback can reach this$0 and callback.
            final EasyCall e = this$0.mApiRequests.requestLiveSync(optString, new CCAtlasClient$83$1(this));
            this$0.mEasyCalls.add(e);
        } catch (JSONException e2) {
            e2.printStackTrace();
            this$0.notifyFailure(1004, e2.getMessage(), callback);
        } catch (ApiException e3) {
            e3.printStackTrace();
            this$0.notifyFailure(1004, e3.getMessage(), callback);
        }
    }

    @Override
    public void onFailure(EasyCall call, Throwable e) {
        // This path skips the PatchProxy check that onResponse performs.
        this$0.notifyFailure(1004, e.getMessage(), callback);
    }
}
