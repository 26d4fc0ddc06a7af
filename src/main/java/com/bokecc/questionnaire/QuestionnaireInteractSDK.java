/*
 * Gives the app one shared instance whose init sets up the shared InteractSDK with the given
 * context and then asks CCRobust to load patches for this library's package, application id and
 * version name. Before any of that, init offers the call to PatchProxy and returns at once when
 * the proxy reports it as supported. The context is kept only through a weak reference.
 */
package com.bokecc.questionnaire;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bokecc.ccrobust.CCRobust;
import com.bokecc.ccrobust.CCRobustCallBack;
import com.bokecc.interact.InteractSDK;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.Patch;
import com.bokecc.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 可交互直播 SDK 提供类；通过该类完成 SDK 的实例化、初始化等操作。
 */
public class QuestionnaireInteractSDK {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder class is initialized on the first call, so the instance is created lazily, and
     * the JVM's class-initialization locking makes that creation happen once.
     */
    public static QuestionnaireInteractSDK getInstance() {
        return QuestionnaireInteractSDK.SingletonHolder.instance;
    }

    private QuestionnaireInteractSDK() {
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            InteractSDK.getInstance().init(context);
            // 动态加载补丁
            Class.forName("com.bokecc.ccrobust.CCRobust");
            // Patch loading runs after InteractSDK init. Both sit in one try with an empty catch,
            // so a failure in either still lets init go on and store the context.
            CCRobust.loadPatch(context, "com.bokecc.questionnaire.patch", BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME, false, true
                    , new CCRobustCallBack() {
                        @Override
                        public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {

                        }

                        @Override
                        public void onPatchFetched(boolean result, boolean isNet, Patch patch) {

                        }

                        @Override
                        public void onPatchApplied(boolean result, Patch patch) {

                        }

                        @Override
                        public void logNotify(String log, String where) {

                        }

                        @Override
                        public void exceptionNotify(Throwable throwable, String where) {

                        }
                    });
        } catch (Exception e) {
        }

        mReference = new WeakReference<>(context);
    }

    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        public static QuestionnaireInteractSDK instance = new QuestionnaireInteractSDK();

    }

    /**
     * Weak, so keeping the context here does not stop it from being garbage collected.
     */
    private WeakReference<Context> mReference;
}
