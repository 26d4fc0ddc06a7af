// A plain stand-in for the JVerification SDK (written from its callers): the loginAuth callback.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String token, String content, JSONObject jsonObject);
}
