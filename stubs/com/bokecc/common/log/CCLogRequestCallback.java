// A plain stand-in for the CC live SDK's common module (com.bokecc.common), written from its
// callers: the result of sending one log record.
package com.bokecc.common.log;

public interface CCLogRequestCallback {
    void onSuccess(Object result);

    void onFailure(int code, String message);
}
