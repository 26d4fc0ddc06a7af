/*
 * Measures how long a free lesson was played, uploads that time with the play position, and
 * separately sends an end-of-play notice with course details. postLeanTime turns a start timestamp
 * into whole seconds. It then posts through postLearningTime, or, when offline, queues the record
 * in LearnTimeUnPostUtils. postLearningTime queues the record again on any failure, and that queue
 * is later replayed through it. postLeanTime and postLearnInfo both skip logged-out users.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.RequestPostLeanTime;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;

/**
 * 学习时长上传
 */

public class LearnTimeUtils {
    public static int TYPE_VIDEO = 1;// 播放视频
    public static int TYPE_VOICE = 2;// 播放音频

    /**
     * 上传学习时长并上传播放进度
     *
     * @param mContext 数据上下文
     * @param vid      课程id
     * @param start    开始播放时间
     * @param current  播放当前位置
     */
    public static void postLeanTime(Context mContext, String vid, long start, long current) {
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            return;// 未登录不上传数据
        }

        // start is compared with System.currentTimeMillis(), so it must be in epoch milliseconds.
        // A zero or negative start, or one not before now, posts nothing.
        long end = System.currentTimeMillis();
        if (start > 0 && end > start) {
            // Integer division drops the remainder: a start 12,400 ms ago gives 12 seconds.
            // Anything up to 5 seconds, such as 5,999 ms giving 5, is not recorded.
            int learnTime = (int) ((end - start) / 1000);
            if (learnTime > 5) {
                if (NetUtils.isNetworkConnected(mContext)) {
                    // current is cast to int, so positions above Integer.MAX_VALUE wrap around.
                    postLearningTime(mContext, vid, learnTime, (int) current);// 加入当前播放位置
                } else {
                    // Offline records are queued with playType "1", the same value
                    // postLearningTime uses when it queues a failure.
                    LearnTimeUnPostUtils.saveFreeOffLineData(mContext, vid, "1", learnTime, (int) current);
                }
            }
        }
    }

    /**
     * The request JSON travels as the single "data" param. The caller gets no result; a post that
     * fails or is refused is queued for LearnTimeUnPostUtils.submitFreeOffLineData.
     */
    public static void postLearningTime(Context mContext, String videoId, int learnTime, int playTime) {
        // 请求实体
        RequestPostLeanTime bean = new RequestPostLeanTime(videoId, learnTime, playTime);
       String str = "videoId:" + videoId + "  leanTime:" + learnTime + "  playTime:" + playTime;
        // The request entity's JSON travels as the single "data" param.
        new HttpClient.Builder()
                .tag("postLearnTime")
                .params("data", GsonUtils.getJson(bean))
                .url("api/other/userplayrecord/upload/playrecord")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> response) {
                        // A null response or code "1" returns early. Any other code is queued and
                        // reaches the StrUtil check, whose return value is not used.
                        if (response == null || "1".equals(response.getCode()))
                            return;
                        LearnTimeUnPostUtils.saveFreeOffLineData(mContext, videoId, "1", learnTime, playTime);
                        StrUtil.isEmptyResultString(response.getData());
                    }

                    @Override
                    public void onError(int status, String message) {
                        // The base handler runs first, then the record is queued; onFailure below
                        // does the same.
                        super.onError(status, message);
                        LearnTimeUnPostUtils.saveFreeOffLineData(mContext, videoId, "1", learnTime, playTime);
                        StrUtil.isEmptyResultString(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        LearnTimeUnPostUtils.saveFreeOffLineData(mContext, videoId, "1", learnTime, playTime);
                        StrUtil.isEmptyResultString(message);
                    }
                });
    }

    /**
     * Sends the end-of-play notice with course name, duration, stage id and law id. A failed
     * notice is not queued, so it is never retried.
     */
    public static void postLearnInfo(Context mContext, String title, long duration, String categoryId, String lawId) {
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            return;// 未登录不上传数据
        }
        new HttpClient.Builder()
                .tag("postLearnInfo")
                .params("name", title)// 课程名称
                .params("time", duration + "")// 播放位置
                .params("pid", categoryId)// 阶段id
                .params("lid", lawId)// 法律的id
                .url("api/center/wxcp/notice/endPlayFree")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    // A successful reply is ignored.
                    @Override
                    public void onSuccess(BaseResultEntity<String> response) {
                    }

                    @Override
                    public void onError(int status, String message) {
                        super.onError(status, message);
                        StrUtil.isEmptyResult0(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        StrUtil.isEmptyResult0(message);
                    }
                });
    }
}
