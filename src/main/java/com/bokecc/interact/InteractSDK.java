/*
 * Process-wide entry point that sets up shared application data once and then tries to load hot
 * patches for this package. The singleton is created lazily by the holder class, init is guarded
 * by the static isInit flag, and the context is kept only weakly afterwards.
 */
package com.bokecc.interact;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bokecc.ccrobust.CCRobust;
import com.bokecc.ccrobust.CCRobustCallBack;
import com.bokecc.common.application.ApplicationData;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.Patch;
import com.bokecc.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class InteractSDK {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isInit;
    /**
     * Held weakly so the SDK does not keep a context such as an Activity alive; get() may return
     * null later.
     */
    private WeakReference<Context> contextRef;//避免持有引用

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        // The flag is set before any setup work, so a second call returns here even if patch
        // loading below failed.
        if (isInit) return;
        isInit = true;
        ApplicationData.getInstance().init(context, InteractConfig.DEBUG);

        // Class.forName throws when the patch library is absent, and the catch lets init continue
        // without patches. The callback passed to loadPatch ignores every patch event.
        try {
            Class.forName("com.bokecc.ccrobust.CCRobust");
            CCRobust.loadPatch(context, "com.bokecc.interact.patch", InteractConfig.PACKAGE_NAME, InteractConfig.VERSION_NAME,
                    false, true, new CCRobustCallBack() {
                        @Override
                        public void exceptionNotify(Throwable throwable, String s) {

                        }

                        @Override
                        public void logNotify(String s, String s1) {

                        }

                        @Override
                        public void onPatchFetched(boolean b, boolean b1, Patch patch) {

                        }

                        @Override
                        public void onPatchListFetched(boolean b, boolean b1, List<Patch> list) {

                        }

                        @Override
                        public void onPatchApplied(boolean b, Patch patch) {

                        }
                    });
        } catch (Exception e) {

        }

        contextRef = new WeakReference<>(context);
    }

    /******************************* 单例 ********************************/

    private InteractSDK() {
    }

    /**
     * Holder idiom: the JVM creates instance on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class SdkHolder {
        @SuppressLint("StaticFieldLeak")
        public static InteractSDK instance = new InteractSDK();
    }

    public static InteractSDK getInstance() {
        return SdkHolder.instance;
    }
}
