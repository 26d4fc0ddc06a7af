package com.pelrolio.app.http;

/**
 * Callback of HttpClient.getInputStream: the raw bytes of the answer (null when they could not be
 * read). The other callbacks are no-ops to override where needed.
 */
public abstract class OnResultBitmapListener {

    public abstract void onSuccess(byte[] bytes);

    public void onError(int errorNo, String strMsg) {

    }

    public void onFailure(String strMsg) {

    }
}
