/*
 * Sends two kinds of study reports to the backend, and both are skipped when the app has no user
 * id. postLeanTime measures the seconds between a start timestamp and now and passes only
 * durations over five seconds to postLearningTime. postLearningTime wraps the duration in a
 * RequestPostLeanTime and sends it as JSON under the "data" parameter. postLearnInfo posts a title
 * and a time directly. Both parse the reply as BaseResultEntity<String> and hand any error or
 * failure text to StringEmptyUtils.isEmptyResultStringInt.
 */
package com.pelrolio.mediacomponent.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.StringEmptyUtils;
import com.pelrolio.mediacomponent.entity.RequestPostLeanTime;

public class LearnTimeUtils {
    /**
     * Values for playRecordType: 1 means video and 2 means audio, as the method docs below state.
     */
    public static int TYPE_VIDEO = 1;
    public static int TYPE_VOICE = 2;

    /****************
     * videoId - 视频/音频 id
     * playRecordType - 1视频，2音频
     * mStartTime - 开始学习的时间（毫秒）
     */
    public static void postLeanTime(Context context, String videoId, int playRecordType, long mStartTime, long mEndTime) {
        // An empty user id means nothing is sent at all.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            return;
        }
        // Elapsed time is always measured from mStartTime up to the current wall-clock time.
        long mCurrentTime = System.currentTimeMillis();
        // A start time of zero or less is treated as no session and is ignored.
        if (mStartTime > 0) {
            //计算学习的时间，不超过5秒的不上报
            if (mCurrentTime > mStartTime) {
                // Integer division truncates to whole seconds, so 7900 ms becomes 7 and 5999 ms
                // becomes 5.
                int playDuration = (int) ((mCurrentTime - mStartTime) / 1000);
                // The test is strictly greater than 5, so 5999 ms (5 s) is dropped and 6000 ms (6
                // s) is sent.
                if (playDuration > 5) {
                    postLearningTime(context, videoId, "" + playRecordType, playDuration, 0);
                }
            }
        }
    }

    /****************
     * videoId - 视频/音频 id
     * playRecordType - 1视频，2音频
     * playDuration - 当前学习的秒数
     * playRate - 观看度，此处传0
     */
    private static void postLearningTime(Context context, String videoId, String playRecordType, int playDuration, int playRate) {
        // The type is passed on as a string, and the third constructor argument is always the
        // literal "2".
        RequestPostLeanTime requestPostLeanTime = new RequestPostLeanTime(videoId, playRecordType, "2", playDuration, playRate);
        String time = "videoId:"+videoId+"  leanTime:"+playDuration;
        HttpClient httpClient = new HttpClient.Builder()
                .tag("postlearntime")
                .params("data", GsonUtils.getJson(requestPostLeanTime))
                .url("api/other/userplayrecord/upload/playrecord")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> data) {
                if (data != null) {
                    String message = data.getCode();
                    // A code of "1" counts as success; any other code sends the returned data to
                    // the string helper.
                    if (!"1".equals(message)) {
                        StringEmptyUtils.isEmptyResultStringInt(data.getData());
                    }
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                super.onError(errorNo, strMsg);
                StringEmptyUtils.isEmptyResultStringInt(strMsg);
            }

            @Override
            public void onFailure(String result) {
                super.onFailure(result);
                StringEmptyUtils.isEmptyResultStringInt(result);
            }
        });
    }

    public static void postLearnInfo(Context context, String title, long time) {
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            return;
        }
        // The time is sent as a decimal string form parameter next to the title.
        HttpClient httpClient = new HttpClient.Builder()
                .tag("postLearnInfo")
                .params("name", title)
                .params("time", time + "")
                .url("api/center/wxcp/notice/endPlayFree")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<String>>() {
            // The success response is ignored; only error and failure texts are passed on.
            @Override
            public void onSuccess(BaseResultEntity<String> data) {
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                super.onError(errorNo, strMsg);
                StringEmptyUtils.isEmptyResultStringInt(strMsg);
            }

            @Override
            public void onFailure(String result) {
                super.onFailure(result);
                StringEmptyUtils.isEmptyResultStringInt(result);
            }
        });
    }
}
