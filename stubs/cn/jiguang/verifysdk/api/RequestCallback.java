// A plain stand-in for the JVerification SDK (written from its callers): a result callback.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
