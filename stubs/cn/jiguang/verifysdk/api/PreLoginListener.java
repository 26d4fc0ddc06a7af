// A plain stand-in for the JVerification SDK (written from its callers): the preLogin callback.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String message, JSONObject jsonObject);
}
