// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the answer to one
// HTTP request: a result or a code and message.
package com.bokecc.sdk.mobile.live.http.request;

public abstract class RequestCallback2<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String message);
}
