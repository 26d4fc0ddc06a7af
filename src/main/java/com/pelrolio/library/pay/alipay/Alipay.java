package com.pelrolio.library.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Pays an order string through Alipay. The Alipay SDK is not part of this build, so no payment
 * can be made: doPay answers with onError(ERROR_PAY_UNAVAILABLE) on the main thread, and the
 * order stays unpaid.
 */
public class Alipay {

    /** The payment service could not be reached. */
    public static final int ERROR_PAY_UNAVAILABLE = 1;

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    private final AlipayResultCallBack callback;

    public Alipay(Activity context, String params, AlipayResultCallBack callback) {
        this.callback = callback;
    }

    public void doPay() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(ERROR_PAY_UNAVAILABLE);
            }
        });
    }
}
