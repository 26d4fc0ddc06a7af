// A plain stand-in for ShareSDK (MobTech), written from its callers: a platform's stored sign-in
// data. Nothing is ever authorised here, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    void clear() {
        token = null;
        userId = null;
    }
}
