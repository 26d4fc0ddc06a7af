/*
 * Takes a course item, either passed in or fetched by live id, and starts playback along one of
 * three paths. Line one requests a token and hands the enriched item to OnCcLoginListener.login,
 * line two opens a web page, and the rest go to the media player. init blocks items whose playFlag
 * is "1" and sends items whose type is not "1" to the media player. For type "1" it follows the
 * given lineType; when that is empty, it shows a line-choice dialog only if the SHOW_LINE2 public
 * parameter is "1". When saveLocal is true, each path records a last-learn entry before playback
 * starts.
 */
package com.pelrolio.app.cclogin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.PublicParamEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.entity.live.MineCCTokenEntity;
import com.pelrolio.app.entity.live.MineRequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.MyCookieStore;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.utils.LastLearnUtil;
import com.pelrolio.app.utils.PublicParamUtil;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.lzy.okserver.OkDownload;

public class CcLoginHelper {

    /**
     * A null lineType sends init to the dialog-or-line-one choice.
     */
    public static void login(final Context mContext, final boolean saveLocal, final BaseCourseDetailItemEntity entity, final OnCcLoginListener onCcLoginListener) {
        init(mContext, saveLocal, entity, null, onCcLoginListener);
    }

    /**
     * init compares lineType only with LINE_TYPE_1; any other non-empty value selects line two.
     */
    public static final String LINE_TYPE_1 = "line_type_1";
    public static final String LINE_TYPE_2 = "line_type_2";

    /**
     * @param lineType  路线类型
     */
    public static void login(final Context mContext, final boolean saveLocal, final BaseCourseDetailItemEntity entity, String lineType, final OnCcLoginListener onCcLoginListener) {
        init(mContext, saveLocal, entity, lineType, onCcLoginListener);
    }

    /**
     * Fetches the item from the same getById endpoint the interactor uses, marks it free or not,
     * and links any download task before calling init with the given lineType.
     */
    public static void login(final Context mContext, final boolean saveLocal, String liveId, final String lineType, final boolean isFree, final OnCcLoginListener onCcLoginListener) {
        MineRequestCourseListEntity requestCourseListEntity = new MineRequestCourseListEntity();
        requestCourseListEntity.setId(liveId);
        HttpClient client = new HttpClient.Builder()
                .tag("loginById")
                .url("api/center/myOnlineLive/anon/v202401/getById")
                .params("data", GsonUtils.getJson(requestCourseListEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<BaseCourseDetailItemEntity>>() {
                }.getType()).build();
        client.post(mContext, new OnResultListener<BaseResultEntity<BaseCourseDetailItemEntity>>() {
            // Each of the three failure callbacks shows the same toast; onError and onFailure then
            // also run the default handling.
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(mContext, "获取直播数据异常");
                super.onError(code, message);
            }

            @Override
            public void onSuccess(BaseResultEntity<BaseCourseDetailItemEntity> result) {
                if (result != null) {
                    // A result whose code CommonUtils.isSuccess rejects shows the server message
                    // instead of starting playback.
                    if (CommonUtils.isSuccess(result.getCode())) {
                        BaseCourseDetailItemEntity entity = result.getData();
                        // isFree later sets the player's showAsk flag to its inverse.
                        entity.setFree(isFree);
                        // Lookup errors are printed and ignored, so login continues with the
                        // online sources.
                        try {
                            // When OkDownload holds a task keyed by the MP4 playback URL, that
                            // task's file path becomes absolutePath, which later paths use to play
                            // the local file.
                            if(OkDownload.getInstance().hasTask(entity.getPlaybackMp4())){
                                entity.setAbsolutePath(OkDownload.getInstance().getTask(entity.getPlaybackMp4()).progress.filePath);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        init(mContext, saveLocal, entity, lineType, onCcLoginListener);
                    } else {
                        ToastUtils.showShortToast(mContext, StrUtil.isEmptyResultString(result.getMessage()));
                    }
                } else {
                    ToastUtils.showShortToast(mContext, "获取直播数据异常");
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(mContext, "获取直播数据异常");
                super.onFailure(message);
            }

        });
    }


    /**
     * Routes a ready item. Callers must supply a non-null entity; lineType may be null or empty to
     * mean no line has been chosen yet.
     */
    private static void init(final Context mContext, final boolean saveLocal, final BaseCourseDetailItemEntity entity, String lineType, final OnCcLoginListener onCcLoginListener) {
        //判断是否已开始
        if (TextUtils.equals(entity.playFlag(), "1")) {
            //未开始
            ToastUtils.showShortToast(mContext, "课程还未开始，请耐心等待");
        } else {
            if (TextUtils.equals(entity.getType(), "1")) {
                //直播
                if (TextUtils.isEmpty(lineType)) {

                    // The dialog appears only when this public parameter exists and its value is
                    // "1"; otherwise line one is used without asking.
                    PublicParamEntity showLine2 = PublicParamUtil.getDataByCode(mContext, PublicParamUtil.SHOW_LINE2);
                    if (showLine2!=null&&TextUtils.equals(showLine2.getValue(),"1")) {
                        // If the dialog cannot be shown, the exception is swallowed and line one
                        // is used.
                        try {
                            Dialog.showCCSelectorDialog(mContext, new Dialog.OnLineSelectListener() {
                                @Override
                                public void line1() {
                                    loginLine1(mContext, saveLocal, entity, onCcLoginListener);
                                }

                                @Override
                                public void line2() {
                                    loginLine2(mContext, saveLocal, entity);
                                }
                            });
                        } catch (Exception e) {
                            loginLine1(mContext, saveLocal, entity, onCcLoginListener);
                        }
                    }else {
                        loginLine1(mContext, saveLocal, entity, onCcLoginListener);
                    }

                } else {
                    if (TextUtils.equals(lineType, LINE_TYPE_1)) {
                        loginLine1(mContext, saveLocal, entity, onCcLoginListener);
                    } else {
                        loginLine2(mContext, saveLocal, entity);
                    }
                }


            } else {
                //回放
                loginLocalPayer(mContext, saveLocal, entity);
            }

        }
    }

    /*播放地址获取流程CC线路一*/
    private static void loginLine1(final Context mContext, final boolean saveLocal, final BaseCourseDetailItemEntity entity, final OnCcLoginListener onCcLoginListener) {
        //如果本地有 直接播放本地
        if (!TextUtils.isEmpty(entity.getAbsolutePath())) {
            // A downloaded copy skips the token request and plays locally, so startLoading is not
            // called.
            loginLocalPayer(mContext, saveLocal, entity);
            return;
        }
        // The caller's loading state starts only when a network request follows.
        onCcLoginListener.startLoading();
        // The request sends the playFlag70 value as state; mainRoomId and recordId go through
        // StrUtil.isEmptyResultString.
        new HttpClient.Builder()
                .url("api/center/live/cc/enterTokenV2")
                .params("state", entity.playFlag70())
                .params("mainRoomId", StrUtil.isEmptyResultString(entity.getMainRoomId()))
                .params("roomId", entity.getRoomId())
                .params("recordId", StrUtil.isEmptyResultString(entity.getRecordId()))
                .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                }.getType()).build()
                .post(mContext, new OnResultListener<BaseResultEntity<MineCCTokenEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineCCTokenEntity> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            MineCCTokenEntity entityResult = result.getData();
                            // Token data is written onto the same item object, so login receives
                            // the caller's item with userId, token and status filled in.
                            entity.setUserId(entityResult.getUserId());
                            entity.setToken(entityResult.getToken());
                            entity.setStatus(entityResult.getStatus());
                            //播放
                            String lastLearnJson = "";
                            // The last-learn JSON is saved with LINE_TYPE_1 and kept on the item
                            // only when saveLocal is true.
                            if (saveLocal) {
                                lastLearnJson = LastLearnUtil.saveLocalData(mContext, entity, LINE_TYPE_1);
                                entity.setLastLearnJson(lastLearnJson);
                            }
                            onCcLoginListener.login(entity);

                        } else {
                            ToastUtils.showShortToast(mContext, "获取直播数据异常");
                        }
                    }

                    // Transport and server errors show the supplied message as a toast.
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(mContext, message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showShortToast(mContext, message);
                    }
                });
    }

    /*api 地址获取流程CC线路二*/
    private static void loginLine2(Context mContext, boolean saveLocal, BaseCourseDetailItemEntity entity) {
        //如果本地有 直接播放本地
        if (!TextUtils.isEmpty(entity.getAbsolutePath())) {
            loginLocalPayer(mContext, saveLocal, entity);
            return;
        }

        // The last-learn entry is written before the page opens, tagged LINE_TYPE_2.
        if (saveLocal) {
            LastLearnUtil.saveLocalData(mContext, entity, LINE_TYPE_2);
        }

        Bundle bundle = new Bundle();
        String ccWebUrl;
        // A playFlag of "0" opens the live URL; any other value that passed init uses the playback
        // URL and adds live_id and room_id.
        if (TextUtils.equals(entity.playFlag(), "0")) {
            ccWebUrl = HttpClient.BASE_URL + entity.getLiveUrl();
        } else {
            ccWebUrl = HttpClient.BASE_URL + entity.getPlaybackUrl();
            bundle.putString("live_id", entity.getCcLiveId());
            bundle.putString("room_id", entity.getRoomId());
        }

        // Cookies are set up for ccWebUrl before the web view route is opened.
        MyCookieStore.addCookieToUrl(mContext, ccWebUrl);
        bundle.putString("ccWebUrl", ccWebUrl);
        bundle.putString("title", entity.getTitle());

        UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineCCWebViewActivity", bundle);
    }

    private static void loginLocalPayer(final Context mContext, boolean saveLocal, final BaseCourseDetailItemEntity entity) {
        // A playback URL is required even when a downloaded file exists.
        if (TextUtils.isEmpty(entity.getPlaybackUrl())) {
            ToastUtils.showShortToast(mContext, "暂无播放地址，请稍后再试");
        } else {
            // An analytics event is sent before playback with the CC live id and the getZkg value.
            HdAnalyticsUtil.onFkzbEvent(mContext, "trial_play", entity.getCcLiveId(), "video", entity.getZkg());
            //播放
            String lastLearnJson = null;
            if (saveLocal) {
                // The entry is saved with no line type; when saveLocal is false, lastLearnJson
                // stays null in the bundle.
                lastLearnJson = LastLearnUtil.saveLocalData(mContext, entity, null);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("playType", 2);
            // A local path wins over the playback URL, and isOnLine is true only when no local
            // file is set.
            bundle.putString("path", TextUtils.isEmpty(entity.getAbsolutePath()) ? entity.getPlaybackUrl() : entity.getAbsolutePath());
            bundle.putBoolean("isOnLine", TextUtils.isEmpty(entity.getAbsolutePath()));
            bundle.putString("name", entity.getTitle());
            bundle.putString("videoId", entity.getCcLiveId());
            bundle.putString("roomId", entity.getRoomId());
            bundle.putString("audioPath", entity.getPlaybackMp3());
            bundle.putString("lastLearnJson", lastLearnJson);
            bundle.putString("lawId", entity.getLawId());
            // showAsk is true only for items not marked free.
            bundle.putBoolean("showAsk", !entity.isFree());
            UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaCurrencyPlayer", bundle);
        }
    }

    /**
     * startLoading is called just before a line-one token request, and login just after that
     * request succeeds.
     */
    public interface OnCcLoginListener {
        void login(BaseCourseDetailItemEntity entity);

        void startLoading();
    }

}
