// A plain stand-in for the JVerification (JiGuang one-tap sign-in) SDK, written from its callers.
// The carrier's one-tap service can't be reached here: init succeeds locally, but preLogin and
// loginAuth answer with a failure code, so the caller falls back to its own login screen.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** preLogin: the number could not be fetched. */
    public static final int CODE_PRELOGIN_FAILED = 7001;
    /** loginAuth: no login token could be had. */
    public static final int CODE_LOGIN_FAILED = 6001;
    private static final String NOT_AVAILABLE = "one-tap login is not available";

    private static boolean initSuccess;
    private static boolean debugMode;
    private static JVerifyUIConfig uiConfig;

    public static void init(Context context) {
        initSuccess = context != null;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_PRELOGIN_FAILED, NOT_AVAILABLE, null);
            }
        });
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_LOGIN_FAILED, null, NOT_AVAILABLE, null);
            }
        });
    }

    /** No auth page is ever shown, so there is none to close. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, final RequestCallback<String> callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(0, "no auth page is open");
            }
        });
    }

    /** Results arrive later on the main thread, as the SDK's do. */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
