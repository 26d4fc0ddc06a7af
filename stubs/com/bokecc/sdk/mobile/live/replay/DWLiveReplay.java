// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the replay client.
// The CC service can't be reached here: startLogin checks the ids it is given and reports a login
// to the record they name (no template is known, no marquee is set), or a failure when an id is
// missing. Calls that need the service answer with NETWORK_ERROR.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.BaseLiveCallback;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.CoursewareInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public class DWLiveReplay {
    private static final DWLiveReplay instance = new DWLiveReplay();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ReplayLoginInfo loginInfo;

    public static DWLiveReplay getInstance() {
        return instance;
    }

    public ReplayLoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void startLogin(final ReplayLoginInfo info, final DWLiveReplayLoginListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getUserId())
                        || TextUtils.isEmpty(info.getRecordId())) {
                    listener.onLoginFailed(ErrorCode.INVALID_REQUEST.getCode(), "roomId, userId and recordId are required");
                    return;
                }
                loginInfo = info;
                listener.onLogin(new TemplateInfo(false, false), null);
            }
        });
    }

    public void getCoursewareList(int pageNum, int pageSize, BaseLiveCallback<CoursewareInfo, Integer> callback) {
        notAvailable(callback);
    }

    public void getCoursewareDownUrl(String docId, BaseLiveCallback<String, Integer> callback) {
        notAvailable(callback);
    }

    private void notAvailable(final BaseLiveCallback<?, Integer> callback) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ErrorCode.NETWORK_ERROR.getCode());
            }
        });
    }
}
