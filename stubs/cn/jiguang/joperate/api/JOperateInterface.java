// A plain stand-in for the JOperate (JiGuang analytics) SDK, written from its callers.
// The analytics service can't be reached here: events go nowhere, and a profile update is
// answered with a failure code.
package cn.jiguang.joperate.api;

import android.content.Context;

import org.json.JSONObject;

public class JOperateInterface {

    public static final int CODE_NOT_AVAILABLE = -1;

    public interface CallBack {
        void onCallBack(int resultCode, String msg);
    }

    private static JOperateInterface instance;

    public static synchronized JOperateInterface getInstance(Context context) {
        if (instance == null) {
            instance = new JOperateInterface();
        }
        return instance;
    }

    public void profileSet(JSONObject properties, CallBack callBack) {
        if (callBack != null) {
            callBack.onCallBack(CODE_NOT_AVAILABLE, "JOperate is not available");
        }
    }

    public void onEvent(String eventId, JSONObject properties) {
    }
}
