// A stand-in for the Qiniu upload SDK's ResponseInfo (com.qiniu.android.http), written from its
// callers: how an upload ended, 200 when the file was kept, else a negative code and the error.
package com.qiniu.android.http;

public final class ResponseInfo {
    public final int statusCode;
    public final String key;
    public final String error;

    public ResponseInfo(int statusCode, String key, String error) {
        this.statusCode = statusCode;
        this.key = key;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo statusCode:" + statusCode + ", key:" + key + ", error:" + error + "}";
    }
}
