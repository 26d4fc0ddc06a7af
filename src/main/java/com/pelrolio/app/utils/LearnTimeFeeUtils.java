/*
 * Uploads study time for lessons to the watch-record endpoints, and hands failed uploads to the
 * fee queue in LearnTimeUnPostUtils. submitTime is the live path and does nothing when no user id
 * is set. submitTime2 is the replay path, called while that queue drains; it posts to the offline
 * endpoint and queues again any record the server does not accept. Both send the same four values:
 * video id, unit id, play position and the learning-time increment.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;

/**
 * 学习时长上传工具
 */

public class LearnTimeFeeUtils {
    /**
     * @param mContext
     * @param videoId  视频id
     * @param playTime 播放位置
     * @param learnTime 视频学习时长 不是播放时长
     */
    public static void submitTime(Context mContext, String videoId, String unitId, long playTime, long learnTime) {
        // Logged-out calls are dropped outright, where submitTime2 queues them.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            return;
        }
        // type=1 is fixed in the query string, and both long times are sent as decimal strings.
        new HttpClient.Builder()
                .url("api/center/myWatchRecord/addTime?type=1")
                .params("liveId", videoId)
                .params("roomId", unitId)
                .params("time", playTime + "")
                .params("timeInc", learnTime + "")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> response) {
                        if (response != null) {
                            // The server's answer is final: a refused record is not queued. A post
                            // that fails (no answer, or an HTTP error) is queued below for the
                            // offline upload.
                            CommonUtils.isSuccess(response.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // The record goes to the fee queue, where it merges with any entry that
                        // has the same video and unit id.
                        LearnTimeUnPostUtils.saveFeeOffLineData(mContext, videoId, unitId, playTime, learnTime);
                    }

                    @Override
                    public void onError(int status, String message) {
                        LearnTimeUnPostUtils.saveFeeOffLineData(mContext, videoId, unitId, playTime, learnTime);
                    }
                });
    }
    /**
     * @param mContext
     * @param videoId  视频id
     * @param playTime 播放位置
     * @param learnTime 视频学习时长 不是播放时长
     */
    public static void submitTime2(Context mContext, final String videoId, final String unitId, final long playTime, final long learnTime) {
        // LearnTimeUnPostUtils calls this while replaying its queue, which it empties first. A
        // record whose post is skipped (logged out) or fails is queued again.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            LearnTimeUnPostUtils.saveFeeOffLineData(mContext, videoId, unitId, playTime, learnTime);
            return;
        }
        // Same params as submitTime, but posted to addOfflineTime.
        new HttpClient.Builder()
                .url("api/center/myWatchRecord/addOfflineTime?type=1")
                .params("liveId", videoId)
                .params("roomId", unitId)
                .params("time", playTime + "")
                .params("timeInc", learnTime + "")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> response) {
                        // Unlike submitTime, a reply with a failing code is queued again, so a
                        // record stays in the queue until the server accepts it.
                        if (response != null && CommonUtils.isSuccess(response.getCode())) {
                            String resonseStr = "360时长上传成功---liveId:" + videoId + "  roomId:" + unitId + "  time:" + playTime + "  timeInc:" + learnTime;
                        } else {
                            LearnTimeUnPostUtils.saveFeeOffLineData(mContext, videoId, unitId, playTime, learnTime);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        LearnTimeUnPostUtils.saveFeeOffLineData(mContext, videoId, unitId, playTime, learnTime);
                    }

                    @Override
                    public void onError(int status, String message) {
                        LearnTimeUnPostUtils.saveFeeOffLineData(mContext, videoId, unitId, playTime, learnTime);
                    }
                });
    }
}
