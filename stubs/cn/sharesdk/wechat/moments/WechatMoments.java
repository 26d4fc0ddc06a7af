// A plain stand-in for ShareSDK (MobTech), written from its callers: the WeChat-Moments platform
// (never authorised here, see Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
