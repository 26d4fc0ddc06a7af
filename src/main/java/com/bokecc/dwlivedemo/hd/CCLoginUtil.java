/*
 * Logs a viewer into a course's live room or its recording and opens the matching player screen.
 * Each public `login` overload hands its inputs to `CcLoginHelper`, which signals `startLoading`
 * and then delivers a filled course entity. `loginCc` uses that entity's status to choose the live
 * or replay path, stopping with a toast when the needed address is empty. Both paths initialise
 * the demo application, build SDK login info from the entity and start the SDK login. When the
 * login succeeds they open the player and hide the loader; on failure or an exception they only
 * hide it.
 */
package com.bokecc.dwlivedemo.hd;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.bokecc.dwlivedemo.DWApplication;
import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.cclogin.CcLoginHelper;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;

public class CCLoginUtil {

    /**
     * The caller's loading indicator: `start` is driven by the helper before fetching, and `hide`
     * is called on every outcome after `loginCc` runs.
     */
    public interface LoadingListener {
        void start();

        void hide();
    }

    /**
     * 获取登录信息后登录直播或回放
     */
    public static void login(final Context context,
                             boolean saveLocal,
                             BaseCourseDetailItemEntity baseCourseDetailItemEntity,
                             final LoadingListener loadingListener) {
        // The caller's entity is passed to the helper, and login continues with the entity the
        // helper passes back.
        CcLoginHelper.login(context, saveLocal, baseCourseDetailItemEntity, new CcLoginHelper.OnCcLoginListener() {
            @Override
            public void startLoading() {
                loadingListener.start();
            }

            @Override
            public void login(BaseCourseDetailItemEntity baseCourseDetailItemEntity) {
                loginCc(context, baseCourseDetailItemEntity, loadingListener);
            }
        });
    }

    /**
     * 获取登录信息后登录直播或回放
     */
    public static void login(final Context context,
                             boolean saveLocal,
                             BaseCourseDetailItemEntity baseCourseDetailItemEntity,
                             String lineType,
                             final LoadingListener loadingListener) {
        // Same flow as the overload above, with a line type also handed to the helper.
        CcLoginHelper.login(context, saveLocal, baseCourseDetailItemEntity, lineType, new CcLoginHelper.OnCcLoginListener() {
            @Override
            public void startLoading() {
                loadingListener.start();
            }

            @Override
            public void login(BaseCourseDetailItemEntity baseCourseDetailItemEntity) {
                loginCc(context, baseCourseDetailItemEntity, loadingListener);
            }
        });
    }

    /**
     * 获取登录信息后登录直播或回放
     */
    public static void login(final Context context,
                             boolean saveLocal,
                             final String liveId,
                             String lineType,
                             final boolean isFree,
                             final LoadingListener loadingListener) {
        // This overload begins from a live id and a free flag instead of an entity, and the helper
        // supplies the entity.
        CcLoginHelper.login(context, saveLocal, liveId, lineType, isFree, new CcLoginHelper.OnCcLoginListener() {
            @Override
            public void startLoading() {
                loadingListener.start();
            }

            @Override
            public void login(BaseCourseDetailItemEntity baseCourseDetailItemEntity) {
                loginCc(context, baseCourseDetailItemEntity, loadingListener);
            }
        });
    }

    /**
     * Chooses between the live and replay flows and guards each one against a missing address
     * before any SDK call.
     */
    private static void loginCc(Context context,
                                BaseCourseDetailItemEntity baseCourseDetailItemEntity,
                                LoadingListener loadingListener) {
        // Only a status of exactly "1" takes the live path. Any other value, including null, goes
        // to replay, since `TextUtils.equals` handles null.
        if (TextUtils.equals(baseCourseDetailItemEntity.getStatus(), "1")) {
            // `isEmpty` is true for both null and "", so either one stops the login here with the
            // loader hidden.
            if (TextUtils.isEmpty(baseCourseDetailItemEntity.getLiveUrl())) {
                loadingListener.hide();
                ToastUtils.showShortToast(context, "登录失败：直播地址为空");
            } else {
                loginLive(context, baseCourseDetailItemEntity, loadingListener);
            }
        } else {
            if (TextUtils.isEmpty(baseCourseDetailItemEntity.getPlaybackUrl())) {
                loadingListener.hide();
                ToastUtils.showShortToast(context, "登录失败：回播地址为空");
            } else {
                loginReplay(context, baseCourseDetailItemEntity, loadingListener);
            }
        }
    }

    private static void loginLive(final Context context, final BaseCourseDetailItemEntity baseCourseDetailItemEntity, final LoadingListener loadingListener) {
        // The demo application is initialised before every login, from the Activity that the given
        // context resolves to.
        DWApplication.getInstance().init(ActivityUtils.getActivityByContext(context).getApplication());
        final LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(baseCourseDetailItemEntity.getRoomId());
        loginInfo.setUserId(baseCourseDetailItemEntity.getUserId());
        // The viewer name is the app's own user id rather than a field of the course entity.
        loginInfo.setViewerName(AppApplication.getInstance().getUserId_2());
        loginInfo.setViewerToken(baseCourseDetailItemEntity.getToken());
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // The player is opened only after the SDK confirms login, using the same user,
                // viewer name and room values that were sent, plus the course title.
                LivePlayActivity.openActivity(ActivityUtils.getActivityByContext(context), loginInfo.getUserId(), loginInfo.getViewerName(),
                        loginInfo.getRoomId(), baseCourseDetailItemEntity.getTitle());
                loadingListener.hide();
            }

            @Override
            public void onException(DWLiveException e) {
                // A failed live login closes the loader without showing the user a message or
                // opening any screen.
                loadingListener.hide();
                String log = "onLiveException" + StrUtil.isEmptyResultString(e.getMessage());
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                loadingListener.hide();
                String log = "onLiveLoginFailed" + msg;
            }
        });
    }

    private static void loginReplay(final Context context, final BaseCourseDetailItemEntity baseCourseDetailItemEntity, final LoadingListener loadingListener) {
        DWApplication.getInstance().init(ActivityUtils.getActivityByContext(context).getApplication());
        // The replay login needs the recording id on top of the user, room, viewer name and token
        // used for live.
        final ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId(baseCourseDetailItemEntity.getUserId());
        replayLoginInfo.setRoomId(baseCourseDetailItemEntity.getRoomId());
        replayLoginInfo.setRecordId(baseCourseDetailItemEntity.getRecordId());
        replayLoginInfo.setViewerName(AppApplication.getInstance().getUserId_2());
        replayLoginInfo.setViewerToken(baseCourseDetailItemEntity.getToken());

        DWLiveReplay.getInstance().startLogin(replayLoginInfo, new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                // The replay player also gets the course's live id and last-learn JSON, presumably
                // so it can resume from the last position.
                ReplayPlayActivity.openActivity(ActivityUtils.getActivityByContext(context), replayLoginInfo.getRecordId(),
                        baseCourseDetailItemEntity.getCcLiveId(), baseCourseDetailItemEntity.getRoomId(),
                        baseCourseDetailItemEntity.getLastLearnJson(), baseCourseDetailItemEntity.getTitle());
                loadingListener.hide();
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                // As in the live flow, a failed replay login only hides the loader.
                loadingListener.hide();
                String log = "onReplayLoginFailed" + msg;
            }

            @Override
            public void onException(DWLiveException e) {
                loadingListener.hide();
                String log = "onReplayException" + StrUtil.isEmptyResultString(e.getMessage());
            }
        });
    }
}
