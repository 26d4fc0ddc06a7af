package com.pelrolio.library.pay.wechatPay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Pays an order through WeChat Pay. The WeChat SDK is not part of this build, so no payment can
 * be made: doPay answers with onError(ERROR_PAY_UNAVAILABLE) on the main thread, and the order
 * stays unpaid.
 */
public class WXPay {

    /** The payment service could not be reached. */
    public static final int ERROR_PAY_UNAVAILABLE = 1;

    private static WXPay instance;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    /** Must be called before getInstance, with the app's WeChat id. */
    public static void init(Context context, String appId) {
        if (instance == null) {
            instance = new WXPay();
        }
    }

    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(String payParams, final WXPayResultCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(ERROR_PAY_UNAVAILABLE);
            }
        });
    }
}
