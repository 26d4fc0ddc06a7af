// A plain stand-in for ShareSDK (MobTech), written from its callers: a third-party platform
// (WeChat, QQ, Weibo) for sign-in. The platforms' services can't be reached here, so a platform
// is never authorised: authorize() reports an error through the listener.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** false asks for sign-in through the platform's own app (SSO). */
    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void authorize() {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, ACTION_AUTHORIZING,
                        new IllegalStateException(getName() + " sign-in is not available"));
            }
        });
    }
}
