/*
 * Receives the class start state and decides what the wrapped callback gets. If the class has
 * started, it requests reward history for the room id and live id, and CCAtlasClient$49$1 handles
 * the reply. Otherwise it answers at once with the room context's online users, or with code 9001
 * when there is no room context. A network failure is logged and forwarded as 9001.
 */
package com.bokecc.sskt.base;

import com.bokecc.common.utils.Tools;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sskt.base.bean.CCStartBean;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.common.network.CCRewardRequest;

public class CCAtlasClient$49 implements CCAtlasCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
   final CCAtlasClient this$0;
   final CCAtlasCallBack callback;

    CCAtlasClient$49(final CCAtlasClient this$0, final CCAtlasCallBack callback){
        this.this$0=this$0;
        this.callback = callback;
    }

    public void onSuccess(final Object o){
        // The cast is unchecked, so a non-CCStartBean argument throws ClassCastException.
        this.handleStartResponse((CCStartBean)o);
    }

    public void handleStartResponse(CCStartBean startBean) {
        if (PatchProxy.proxy(new Object[]{startBean}, this, changeQuickRedirect, false, 468, new Class[]{CCStartBean.class}, Void.TYPE).isSupported)
            return;
        // A null bean, or one whose getStart is false, skips the reward request entirely.
        if(startBean!=null&&startBean.getStart()){
            // The request object is not kept. Its reply reaches CCAtlasClient$49$1, which reads
            // callback and this$0 through the reference passed here.
            new CCRewardRequest(this.this$0.mRoomInfo.getRoom().getRoomId(), startBean.getLiveId(), new CCAtlasClient$49$1(this));
        }else if(this$0.mRoomContext!=null){
            callback.onSuccess(this.this$0.mRoomContext.getOnLineUsers());
        }else {
            callback.onFailure(9001, "mRoomContext==null");
        }
    }

    public void onFailure(final int n, final String s) {
        if (PatchProxy.proxy(new Object[]{new Integer(n), s}, this, changeQuickRedirect, false, 469, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported)
            return;
        // The original code n is replaced by 9001, and only s is kept.
        Tools.log("getRewardHistory", s);
        callback.onFailure(9001, s);
    }
}
