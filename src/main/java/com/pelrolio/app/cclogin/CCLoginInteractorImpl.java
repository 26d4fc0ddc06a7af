/*
 * Fetches one live-session record by id, then uses its current, start and end times to choose
 * between live playback, recorded playback and a toast. For records of type "1", lineType picks
 * the route. It is passed through StrUtil.isEmptyResultString with "1" as the fallback: a result
 * of "1" starts a viewer-token request, and anything else opens a web page built from
 * HttpClient.BASE_URL plus the record's URL. Other types open the media player route directly. A
 * successful token request builds a LiveLoginEntity and passes it to the listener given at
 * construction, so callers get the login result asynchronously and only through that listener.
 */
package com.pelrolio.app.cclogin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.LiveLoginEntity;
import com.pelrolio.app.entity.live.MineCCTokenEntity;
import com.pelrolio.app.entity.live.MineCoursePlayerEntity;
import com.pelrolio.app.entity.live.MineRequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.MyCookieStore;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.luojilab.component.componentlib.router.ui.UIRouter;

/**
 * Describe:直播登录
 */

public class CCLoginInteractorImpl implements CCLoginInteractor {
    /**
     * Used for every HTTP post, toast, cookie call and route opened by this class.
     */
    private Context mContext;
    /**
     * Receives the LiveLoginEntity after a token request whose result code is "1"; no other
     * outcome is reported to it.
     */
    private BaseMultiLoadedListener<LiveLoginEntity> loadedListener;

    /**
     * Both arguments are stored as given and used later from network callbacks.
     */
    public CCLoginInteractorImpl(Context context, BaseMultiLoadedListener<LiveLoginEntity> loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCCLoginData(String requestTag, String liveId, final String lineType) {
        // The request body carries only the id, serialized to JSON and sent as the "data"
        // parameter.
        MineRequestCourseListEntity entity = new MineRequestCourseListEntity();
        entity.setId(liveId);
        // The anonymous TypeToken subclass keeps the full generic response type at runtime despite
        // type erasure, so the reply can be parsed into the nested MineCoursePlayerEntity.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/center/myOnlineLive/anon/v202401/getById")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MineCoursePlayerEntity>>() {
                }.getType()).build()
                .post(mContext, new OnResultListener<BaseResultEntity<MineCoursePlayerEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineCoursePlayerEntity> result) {
                        // A response without data ends here with a toast; the listener is not
                        // called, so the view gets nothing.
                        if (result.getData() != null) {
                            initCCStatus(result.getData(), lineType);
                        } else {
                            ToastUtils.showShortToast(mContext, "暂未获取到直播数据");
                        }


                    }

                    // Errors and failures fall through to the OnResultListener defaults; nothing
                    // is forwarded to loadedListener.
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }

    /**
     * 根据当前时间与开始、结束时间选择直播或回放
     */
    private void initCCStatus(MineCoursePlayerEntity entity, String lineType) {
        // All three times come from the fetched record, so the choice follows the server's values
        // rather than the device clock.
        long currentTime = entity.getCurrentTime();
        long startDate = entity.getStartDate();
        long endDate = entity.getEndDate();
        // The live window excludes the start and includes the end: with start 1000 and end 2000, a
        // current time of 1500 or 2000 goes live, 2001 goes to playback, and 1000 or less falls to
        // the final toast.
        if (startDate < currentTime && currentTime <= endDate) {
            //当前时间大于开始是时间 并且 当前时间小于结束时间

            //如果是直播
            if (!TextUtils.isEmpty(entity.getLiveUrl())) {
                // Only a non-empty live URL gets this far; type "1" takes the line choice, and any
                // other type goes to the media player.
                if (TextUtils.equals("1", entity.getType())) {
                        // lineType is compared to "1" after StrUtil.isEmptyResultString with "1"
                        // as the fallback; a match requests a live token (type "1", roomId only),
                        // and anything else opens the web page.
                        if(TextUtils.equals("1",StrUtil.isEmptyResultString(lineType,"1"))) {
                            getCCToken("1", entity);
                        }else {
                            //直播
                            Bundle bundle = new Bundle();
                            // The live URL is appended to HttpClient.BASE_URL, so it has to be a
                            // path relative to that base.
                            String ccWebUrl = HttpClient.BASE_URL + entity.getLiveUrl();
                            // Cookies are set up for ccWebUrl before the route is opened.
                            MyCookieStore.addCookieToUrl(mContext, ccWebUrl);
                            bundle.putString("ccWebUrl", ccWebUrl);
                            bundle.putString("title", entity.getTitle());
                            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineCCWebViewActivity", bundle);
                        }
                } else {
                    // Other types are sent to the media player even inside the live window, with
                    // the playback URL, MP3 and stored live time as sources; this bundle matches
                    // the one in the playback branch.
                    Bundle bundle = new Bundle();
                    bundle.putInt("playType", 2);
                    bundle.putString("path", entity.getPlaybackUrl());
                    bundle.putString("name", entity.getTitle());
                    bundle.putString("videoId", entity.getCcLiveId());
                    bundle.putBoolean("isOnLine", true);
                    bundle.putString("roomId", entity.getRoomId());
                    bundle.putInt("ccLiveTime", entity.getLiveTime());
                    bundle.putString("audioPath", entity.getPlaybackMp3());
                    UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaCurrencyPlayer", bundle);
                }
            } else {
                ToastUtils.showShortToast(mContext, "直播地址为空，请稍后再试");
            }

        } else if (currentTime > endDate) {
            //回放
            if (!TextUtils.isEmpty(entity.getPlaybackUrl())) {
                // Recorded playback needs a non-empty playback URL; type "1" again branches on
                // lineType.
                if (TextUtils.equals("1", entity.getType())) {
                    if(TextUtils.equals("1",StrUtil.isEmptyResultString(lineType,"1"))) {
                        // Token type "2" also sends recordId and fills the replay fields of the
                        // LiveLoginEntity.
                        getCCToken("2", entity);
                    }else {
                        // The web page for a recording also gets live_id and room_id, which the
                        // live page does not receive.
                        Bundle bundle = new Bundle();
                        String ccWebUrl = HttpClient.BASE_URL + entity.getPlaybackUrl();
                        MyCookieStore.addCookieToUrl(mContext, ccWebUrl);
                        bundle.putString("ccWebUrl", ccWebUrl);
                        bundle.putString("title", entity.getTitle());
                        bundle.putString("live_id", entity.getCcLiveId());
                        bundle.putString("room_id", entity.getRoomId());
                        UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineCCWebViewActivity", bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("playType", 2);
                    bundle.putString("path", entity.getPlaybackUrl());
                    bundle.putString("name", entity.getTitle());
                    bundle.putString("videoId", entity.getCcLiveId());
                    bundle.putBoolean("isOnLine", true);
                    bundle.putString("roomId", entity.getRoomId());
                    bundle.putInt("ccLiveTime", entity.getLiveTime());
                    bundle.putString("audioPath", entity.getPlaybackMp3());
                    UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaCurrencyPlayer", bundle);
                }
            } else {
                ToastUtils.showShortToast(mContext, "回放地址为空，请稍后再试");
            }


        } else {
            // Reached only when the current time is at or before the start time.
            ToastUtils.showShortToast(mContext, "暂无播放地址，请稍后再试");
        }

    }

    /**
     * Requests a viewer token for the record's room and turns a reply with code "1" into a
     * LiveLoginEntity for loadedListener, tagged with event 7. Type "1" sends roomId alone and
     * fills only the live fields; any other type also sends recordId and copies the
     * recorded-session fields.
     */
    private void getCCToken(final String type, final MineCoursePlayerEntity mineCoursePlayerEntity) {
        HttpClient client;
        if ("1".equals(type)) {
            client = new HttpClient.Builder()
                    .url("api/center/live/cc/enterToken")
                    .params("roomId", mineCoursePlayerEntity.getRoomId())
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType()).build();
        } else {
            client = new HttpClient.Builder()
                    .url("api/center/live/cc/enterToken")
                    .params("roomId", mineCoursePlayerEntity.getRoomId())
                    .params("recordId", mineCoursePlayerEntity.getRecordId())
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType()).build();
        }
        client.post(mContext, new OnResultListener<BaseResultEntity<MineCCTokenEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MineCCTokenEntity> result) {
                // A null reply or any code other than "1" ends silently, with no toast and no
                // listener call.
                if (result != null && "1".equals(result.getCode())) {
                    if ("1".equals(type)) {
                        LiveLoginEntity liveLoginEntity = new LiveLoginEntity();
                        liveLoginEntity.setType("1");
                        liveLoginEntity.setRoomId(mineCoursePlayerEntity.getRoomId());
                        liveLoginEntity.setUserId(result.getData().getUserId());
                        // The viewer name is the application's getUserId_2 value, not a name taken
                        // from the reply.
                        liveLoginEntity.setViewerName(AppApplication.getInstance().getUserId_2());
                        liveLoginEntity.setViewerToken(result.getData().getToken());
                        // The four recommend-data fields are copied straight from the fetched
                        // record.
                        liveLoginEntity.setRecommendDataType(mineCoursePlayerEntity.getRecommendDataType());
                        liveLoginEntity.setRecommendDataParam(mineCoursePlayerEntity.getRecommendDataParam());
                        liveLoginEntity.setRecommendDataUrl(mineCoursePlayerEntity.getRecommendDataUrl());
                        liveLoginEntity.setRecommendCourseUrl(mineCoursePlayerEntity.getRecommendCourseUrl());
                        loadedListener.onSuccess(7, liveLoginEntity);
                    } else {
                        LiveLoginEntity liveLoginEntity = new LiveLoginEntity();
                        liveLoginEntity.setType("2");
                        liveLoginEntity.setUserId(result.getData().getUserId());
                        liveLoginEntity.setRoomId(mineCoursePlayerEntity.getRoomId());
                        liveLoginEntity.setCcLiveId(mineCoursePlayerEntity.getCcLiveId());
                        liveLoginEntity.setRecordId(mineCoursePlayerEntity.getRecordId());
                        liveLoginEntity.setViewerName(AppApplication.getInstance().getUserId_2());
                        liveLoginEntity.setViewerToken(result.getData().getToken());
                        // The record's live time becomes oldReplayTime and its id becomes liveId.
                        liveLoginEntity.setOldReplayTime(mineCoursePlayerEntity.getLiveTime());
                        liveLoginEntity.setLiveId(mineCoursePlayerEntity.getId());
                        liveLoginEntity.setRecommendDataType(mineCoursePlayerEntity.getRecommendDataType());
                        liveLoginEntity.setRecommendDataParam(mineCoursePlayerEntity.getRecommendDataParam());
                        liveLoginEntity.setRecommendDataUrl(mineCoursePlayerEntity.getRecommendDataUrl());
                        liveLoginEntity.setRecommendCourseUrl(mineCoursePlayerEntity.getRecommendCourseUrl());
                        loadedListener.onSuccess(7, liveLoginEntity);
                    }
                }

            }

            // Transport failures and error responses show the supplied message as a toast and
            // reach no listener.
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


    /**
     * Makes the same token request as the record-based overload, built from separate values
     * instead; its LiveLoginEntity carries no recommend-data fields.
     */
    private void getCCToken(final String type, final String roomId, final String recordId, final String ccLiveId, final long oldReplayTime, final int liveId) {
        HttpClient client;
        if ("1".equals(type)) {
            client = new HttpClient.Builder()
                    .url("api/center/live/cc/enterToken")
                    .params("roomId", roomId)
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType()).build();
        } else {
            client = new HttpClient.Builder()
                    .url("api/center/live/cc/enterToken")
                    .params("roomId", roomId)
                    .params("recordId", recordId)
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType()).build();
        }
        client.post(mContext, new OnResultListener<BaseResultEntity<MineCCTokenEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MineCCTokenEntity> result) {
                // Success is again code "1" only; type "2" adds ccLiveId, recordId, oldReplayTime
                // and liveId from the arguments.
                if (result != null && "1".equals(result.getCode())) {
                    if ("1".equals(type)) {
                        LiveLoginEntity liveLoginEntity = new LiveLoginEntity();
                        liveLoginEntity.setType("1");
                        liveLoginEntity.setRoomId(roomId);
                        liveLoginEntity.setUserId(result.getData().getUserId());
                        liveLoginEntity.setViewerName(AppApplication.getInstance().getUserId_2());
                        liveLoginEntity.setViewerToken(result.getData().getToken());
                        loadedListener.onSuccess(7, liveLoginEntity);
                    } else {
                        LiveLoginEntity liveLoginEntity = new LiveLoginEntity();
                        liveLoginEntity.setType("2");
                        liveLoginEntity.setUserId(result.getData().getUserId());
                        liveLoginEntity.setRoomId(roomId);
                        liveLoginEntity.setCcLiveId(ccLiveId);
                        liveLoginEntity.setRecordId(recordId);
                        liveLoginEntity.setViewerName(AppApplication.getInstance().getUserId_2());
                        liveLoginEntity.setViewerToken(result.getData().getToken());
                        liveLoginEntity.setOldReplayTime(oldReplayTime);
                        liveLoginEntity.setLiveId(liveId);
                        loadedListener.onSuccess(7, liveLoginEntity);
                    }
                }

            }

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


}
