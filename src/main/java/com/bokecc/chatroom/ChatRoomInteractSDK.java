/*
 * Keeps one process-wide instance whose init starts the shared interaction SDK and then asks the
 * patch loader for patches matching this library's package and version name. The constructor is
 * private, so getInstance() is the only way to reach the instance. init keeps the context only
 * through a weak reference, so holding the singleton does not stop the context from being
 * collected.
 */
package com.bokecc.chatroom;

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

public class ChatRoomInteractSDK {
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call; when the proxy reports a
     * call as supported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WeakReference<Context> contextRef;

    /**
     * The JVM creates the instance only when getInstance() first touches this holder class, and
     * class initialization makes that creation thread-safe without explicit locking.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static ChatRoomInteractSDK instance = new ChatRoomInteractSDK();
    }

    public static ChatRoomInteractSDK getInstance(){
        return ChatRoomInteractSDK.InstanceHolder.instance;
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            InteractSDK.getInstance().init(context);
            // Looks up the patch loader class first; if it is absent, the ClassNotFoundException
            // lands in the catch and loadPatch is never reached.
            Class.forName("com.bokecc.ccrobust.CCRobust");
                CCRobust.loadPatch(context, "com.bokecc.chatroom.patch", "com.bokecc.chatroom", BuildConfig.VERSION_NAME, false, true, new CCRobustCallBack() {
                    @Override
                    public void onPatchFetched(boolean serverHasPatch, boolean patchFetched, Patch patch) {

                    }

                    @Override
                    public void onPatchApplied(boolean isApplySuccess, Patch patch) {

                    }

                    @Override
                    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {

                    }

                    @Override
                    public void exceptionNotify(Throwable e, String where) {

                    }

                    @Override
                    public void logNotify(String log, String where) {

                    }
                });
        } catch (Exception e) {
        }
        // This sits outside the try, so the context is stored even when startup or patch loading
        // throws; only a supported proxy result at the top of init skips it.
        contextRef = new WeakReference<>(context);
    }

    private ChatRoomInteractSDK(){

    }
}
