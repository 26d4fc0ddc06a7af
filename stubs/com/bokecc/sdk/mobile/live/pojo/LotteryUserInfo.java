// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a user in a
// lottery draw, with a local avatar resource (0 for none).
package com.bokecc.sdk.mobile.live.pojo;

public class LotteryUserInfo {
    private String userName;
    private int localavatar;

    public String getUserName() {
        return userName;
    }

    public int getLocalavatar() {
        return localavatar;
    }
}
