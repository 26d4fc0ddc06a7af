/*
 * Ends the chain started by CCAtlasClient$83. It confirms that the requestLiveSync reply is valid
 * JSON, then calls CCAtlasClient.access$27300 with the outer callback and null. A malformed body
 * or a network failure goes to notifyFailure with code 1004.
 */
package com.bokecc.sskt.base;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;
import com.bokecc.sskt.base.common.util.ParseUtil;

public class CCAtlasClient$83$1 implements EasyCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CCAtlasClient$83 this$1;

    CCAtlasClient$83$1(final CCAtlasClient$83 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 552, new Class[]{EasyCall.class, EasyResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reading the body happens outside the try, so a failure here is not turned into 1004.
        final String string = response.string();
        try {
            // The parsed object is not used; this line only rejects a malformed body by throwing.
            ParseUtil.getJsonObj(string);
            CCAtlasClient.access$27300(this$1.this$0, this$1.callback, null);
        } catch (Exception e) {
            // The catch takes every Exception, including ones raised inside access$27300.
            this$1.this$0.notifyFailure(1004, e.getMessage(), this$1.callback);
        }
    }

    @Override
    public void onFailure(EasyCall call, Throwable e) {
        if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 553, new Class[]{EasyCall.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The incoming message is passed as is, even when it is null.
        this.this$1.this$0.notifyFailure(1004, e.getMessage(), this.this$1.callback);
    }

}
