/*
 * Holds one remote stream with its user id and three flags (push, sskt, subscribe) as a plain
 * mutable bean. Each setter overwrites its field without checks, so a null stream or user id is
 * stored as given. Only toString does any work: it first offers the call to the patch proxy, and
 * when the proxy reports the call as supported, it returns the proxy's string instead of building
 * its own.
 */
package com.bokecc.sdk.mobile.live.stream.sskt;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;

/**
 * 数据源封装bean，包括用户信息，是否推流，是否订阅
 */
public class StreamBean {
    /**
     * Static and shared by every instance; it is handed to PatchProxy on each toString call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SubscribeRemoteStream ccStream;
    private boolean pusherEnable;//是否推流
    private boolean ssktEnable;
    private boolean subscribe;//是否订阅
    private String userId;

    public SubscribeRemoteStream getCcStream() {
        return ccStream;
    }

    public String getUserId() {
        return userId;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setPusherEnable(boolean pusherEnable) {
        this.pusherEnable = pusherEnable;
    }

    public void setSsktEnable(boolean ssktEnable) {
        this.ssktEnable = ssktEnable;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCcStream(SubscribeRemoteStream ccStream) {
        this.ccStream = ccStream;
    }

    public boolean isPusherEnable() {
        return this.pusherEnable;
    }

    public boolean isSsktEnable() {
        return this.ssktEnable;
    }

    public boolean isSubscribe() {
        return this.subscribe;
    }

    @Override
    public String toString() {
        // The empty arrays match toString taking no arguments, and String.class is its return
        // type, so a supported proxy result can be cast straight to String.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2250, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // The fallback text lists all five fields. ccStream is printed through its own
            // toString, and any null field prints as null, for example userId='null'.
            return "StreamBean{" +
                    "ccStream=" + ccStream +
                    ", isPusherEnable=" + pusherEnable +
                    ", isSSKTEnable=" + ssktEnable +
                    ", isSubscribe=" + subscribe +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }
}
