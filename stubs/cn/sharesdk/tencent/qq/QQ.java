// A plain stand-in for ShareSDK (MobTech), written from its callers: the QQ platform
// (never authorised here, see Platform).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
