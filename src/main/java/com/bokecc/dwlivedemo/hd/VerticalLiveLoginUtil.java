/*
 * Signs the current viewer into a live room through the live SDK, either just checking access or
 * checking and then opening the vertical live screen. Both methods initialise the demo
 * application, take the viewer name from a saved user info nickname, use a shared room user id and
 * an empty token, then start the SDK login. The SDK outcome is reported through `LoginListener`:
 * `loginSuccess` on login, and `loginError` on both failure and exception.
 */
package com.bokecc.dwlivedemo.hd;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.bokecc.dwlivedemo.DWApplication;
import com.bokecc.dwlivedemo.activity.VerticalLiveActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.utils.StrUtil;

/**
 * 直播间登录鉴权
 */

public class VerticalLiveLoginUtil {

    /**
     * The only signal callers receive. On failure no error code or message is passed on.
     */
    public interface LoginListener {
        void loginSuccess();

        void loginError();
    }

    /**
     * 直播间鉴权
     *
     * @param context  上下文
     * @param roomId   直播间id
     * @param listener 鉴权是否成功的回调
     */
    public static void loginHome(final Context context,
                                 final String roomId,
                                 final LoginListener listener) {
        // Initialisation runs first, from the Activity the context resolves to, so the SDK is
        // ready before `startLogin`.
        DWApplication.getInstance().init(ActivityUtils.getActivityByContext(context).getApplication());
        String info = "";
        // If reading the saved user info throws for any reason, the name stays "" and login still
        // goes ahead.
        try {
            info = SerializeUtils.getInfoEntity(context).getNcName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId(Constants.getCCUserId());
        loginInfo.setViewerName(info);
        // No per-viewer token is sent, unlike the course login path, which takes its token from
        // the course entity.
        loginInfo.setViewerToken("");
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // Only reports success here. Opening a screen is left to the caller.
                listener.loginSuccess();
            }

            @Override
            public void onException(DWLiveException e) {
                listener.loginError();
                String log = "onLiveException" + StrUtil.isEmptyResultString(e.getMessage());
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                listener.loginError();
                String log = "onLiveLoginFailed" + msg;
            }
        });
    }

    /**
     * 登录并打开直播页面
     *
     * @param context  上下文
     * @param roomId   直播间id
     * @param liveId   直播id
     * @param listener 鉴权是否成功的回调
     */
    public static void loginLive(final Context context,
                                 final String roomId,
                                 final String liveId,
                                 final LoginListener listener) {
        // Same setup as `loginHome`, with a live id that is only used when opening the screen.
        DWApplication.getInstance().init(ActivityUtils.getActivityByContext(context).getApplication());
        String info = "";
        try {
            info = SerializeUtils.getInfoEntity(context).getNcName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId(Constants.getCCUserId());
        loginInfo.setViewerName(info);
        loginInfo.setViewerToken("");
        // `info` is reassigned inside the try block, so it is not effectively final and cannot be
        // captured by the anonymous listener. This final copy is what the listener passes on.
        final String finalInfo = info;
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // The caller is told about success before the vertical live screen is opened with
                // the same user id, name and room.
                listener.loginSuccess();
                VerticalLiveActivity.openActivity(ActivityUtils.getActivityByContext(context), Constants.getCCUserId(),
                        finalInfo, roomId, liveId);
            }

            @Override
            public void onException(DWLiveException e) {
                listener.loginError();
                String log = "onLiveException" + StrUtil.isEmptyResultString(e.getMessage());
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                // On failure the caller gets `loginError` and no screen is opened.
                listener.loginError();
                String log = "onLiveLoginFailed" + msg;
            }
        });
    }
}
