// A plain stand-in for ShareSDK (MobTech), written from its callers: the WeChat platform
// (never authorised here, see Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
