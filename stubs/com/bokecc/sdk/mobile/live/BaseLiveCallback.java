// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the answer to one
// SDK call: a result or an error.
package com.bokecc.sdk.mobile.live;

public abstract class BaseLiveCallback<T, E> {
    public abstract void onSuccess(T result);

    public abstract void onError(E error);
}
