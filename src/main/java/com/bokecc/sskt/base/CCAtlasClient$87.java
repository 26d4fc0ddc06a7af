/*
 * A timer task that, on each run, sends a room request with the client's area code, session id and
 * the value "1". The reply goes to CCAtlasClient$87$1, which reaches the caller's callback through
 * this task.
 */
package com.bokecc.sskt.base;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

import java.util.TimerTask;

public class CCAtlasClient$87 extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CCAtlasClient this$0;
    final CCAtlasCallBack callback;

    CCAtlasClient$87(final CCAtlasClient this$0, final CCAtlasCallBack callback) {
        this.this$0 = this$0;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 560, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without room info, the run does nothing and callback is not called for that run.
        if (this.this$0.mRoomInfo != null) {
            this.this$0.sendRoomRequest(this.this$0.mRoomInfo.getAreaCode(), this.this$0.mSessionId, "1", new CCAtlasClient$87$1(this));
        }
    }

}
