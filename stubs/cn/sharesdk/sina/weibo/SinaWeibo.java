// A plain stand-in for ShareSDK (MobTech), written from its callers: the Weibo platform
// (never authorised here, see Platform).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
