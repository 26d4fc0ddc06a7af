/*
 * Ends the chain started by CCAtlasClient$81. Once the requestLiveUpdate reply arrives, it calls
 * CCAtlasClient.access$27300 with the outer callback and null. A network failure goes to
 * notifyFailure with code 1004.
 */
package com.bokecc.sskt.base;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;

public class CCAtlasClient$81$1 implements EasyCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CCAtlasClient$81 this$1;

    CCAtlasClient$81$1(final CCAtlasClient$81 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 547, new Class[]{EasyCall.class, EasyResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The body is read but never parsed, so any reply that arrives counts as success. An
        // exception from this read is not caught.
        response.string();
        CCAtlasClient.access$27300(this$1.this$0, this$1.callback, null);
    }

    @Override
    public void onFailure(EasyCall call, Throwable e) {
        if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 548, new Class[]{EasyCall.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The exception's message, possibly null, is forwarded with the callback stored in
        // CCAtlasClient$81.
        this.this$1.this$0.notifyFailure(1004, e.getMessage(), this.this$1.callback);
    }

}
