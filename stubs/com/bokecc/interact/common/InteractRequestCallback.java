// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: the answer to a
// request: a result, or a code and message.
package com.bokecc.interact.common;

public interface InteractRequestCallback<T> {
    void onSuccess(T result);

    void onFailure(String code, String message);
}
