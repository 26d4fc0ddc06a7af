/*
 * Handles the reply to the room request sent by CCAtlasClient$87. On success, it resets the
 * client's room state, clears its six remote stream collections and drops the room context, then
 * calls access$27300 with the outer callback and the reply string. On failure nothing is cleared,
 * and notifyFailure reports code 1004 with the received message, ignoring the code n.
 */
package com.bokecc.sskt.base;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

public class CCAtlasClient$87$1 implements CCAtlasCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CCAtlasClient$87 this$1;

    CCAtlasClient$87$1(final CCAtlasClient$87 this$1) {
        this.this$1 = this$1;
    }


    @Override
    public void onSuccess(final Object o) {
        // The cast is unchecked, so a non-String result throws here.
        this.handleRoomResult((String) o);
    }

    public void handleRoomResult(final String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 561, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // All of the clearing happens before access$27300, so the callback runs against an emptied
        // client.
        this.this$1.this$0.resetRoomState();
        this.this$1.this$0.mNotifyRemoteStreams.clear();
        this.this$1.this$0.mRemoteStreamCache.clear();
        this.this$1.this$0.mRemoteStreamRecords.clear();
        this.this$1.this$0.mSubableRemoteStreams.clear();
        this.this$1.this$0.mAllRemoteStreams.clear();
        this.this$1.this$0.mRemoteStreamStates.clear();
        // While this is null, code such as CCAtlasClient$49 takes its 9001 "mRoomContext==null"
        // path.
        this.this$1.this$0.mRoomContext = null;
        CCAtlasClient.access$27300(this.this$1.this$0, this.this$1.callback, s);
    }

    @Override
    public void onFailure(final int n, final String s) {
        if (PatchProxy.proxy(new Object[]{new Integer(n), s}, this, changeQuickRedirect, false, 562, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.this$1.this$0.notifyFailure(1004, s, this.this$1.callback);
    }
}
