// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the live room
// client. The CC live service can't be reached here: startLogin checks the ids it is given and
// reports a login to the room they name (the viewer and room carry those ids; no template, chat or
// stream is known), or a failure when an id is missing. Calls that need the service answer with
// NETWORK_ERROR.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.CoursewareInfo;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class DWLive {
    private static final DWLive instance = new DWLive();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LoginInfo loginInfo;
    private Viewer viewer;

    public static DWLive getInstance() {
        return instance;
    }

    public Viewer getViewer() {
        return viewer;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void startLogin(final LoginInfo info, final DWLiveLoginListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getUserId())) {
                    listener.onLoginFailed(ErrorCode.INVALID_REQUEST.getCode(), "roomId and userId are required");
                    return;
                }
                loginInfo = info;
                viewer = new Viewer(info.getUserId(), info.getViewerName(), info.getViewerToken());
                listener.onLogin(new TemplateInfo(false, false), viewer, new RoomInfo(info.getRoomId()),
                        new PublishInfo(false));
            }
        });
    }

    public void getCoursewareList(int pageNum, int pageSize, BaseLiveCallback<CoursewareInfo, Integer> callback) {
        notAvailable(callback);
    }

    public void getCoursewareDownUrl(String docId, BaseLiveCallback<String, Integer> callback) {
        notAvailable(callback);
    }

    public void removeRemoteStream(String streamId, BaseLiveCallback<Boolean, Integer> callback) {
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
