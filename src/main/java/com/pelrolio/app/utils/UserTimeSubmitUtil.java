/*
 * Counts how long the app is in use and reports the count to the server, keeping the state in
 * SharedPreferences so it survives restarts. start(Context) restores the saved start time and
 * count, runs one tick and arms a main-thread Handler. On each message the Handler hands a
 * SubmitTime tick to a single-thread executor and reschedules itself. A tick either adds one to
 * the count or, on a new calendar day or above THRESHOLD, sends the count through submit. The
 * static fields are shared by the main thread, the executor thread and the HTTP callbacks.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *    老用户 用户时间上报工具类
 */

public class UserTimeSubmitUtil {
    /**
     * Preference keys for the start timestamp of the current counting period and for the
     * accumulated tick count.
     */
    private static final String TIME_START = "startTime_1001";
    private static final String TIME_DURING = "duringTime_1002";
    /**
     * The count must exceed this, so 61 ticks or more, before a same-day report is sent.
     */
    public static final int THRESHOLD = 60;
    /**
     * One worker thread and a five-slot queue run ticks in order; a tick that arrives while the
     * queue is full is dropped without counting.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 2, TimeUnit.SECONDS, new ArrayBlockingQueue(5), new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("user_time_submit");
            return thread;
        }
    }, new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            //ignored
        }
    });
    private static SubmitTime submitTime = new SubmitTime();

    /**
     * Bound to the main looper, so each delivered message submits one tick and sends the next
     * message, keeping the chain going.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            executor.execute(submitTime);
            start();
        }
    };

    /**
     * Day key in the default time zone; equal strings mean the same calendar day.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static long startTime = 0;
    private static int index;
    private static long currentTime;
    private static String startDate;
    private static String currentDate;
    private static volatile int duringTime = 0;
    private static volatile boolean submitting = false;
    private static Context context;

    /**
     * 开始计时
     */
    public static void start(Context c) {
        context = c;
        long cur = System.currentTimeMillis();
        // The current static value is the fallback, so on a first run with nothing stored it stays
        // 0 and the current time is saved as the start.
        startTime = SharePreferencesUtil.getPreferences(TIME_START, startTime, context);
        if (startTime == 0) {
            startTime = cur;
            SharePreferencesUtil.putPreferences(TIME_START, startTime, context);
        }
        startDate = getDateStr(startTime);
        duringTime = SharePreferencesUtil.getPreferences(TIME_DURING, 0, context);
        executor.execute(submitTime);
        start();
    }

    /**
     * 获取 时间格式字符串
     * @param rTime
     * @return
     */
    private static String getDateStr(long rTime) {
        return sdf.format(new Date(rTime));
    }

    /**
     * 开启 定时器 在 4 秒后的下一个整秒 执行 一次
     */
    private static void start() {
        handler.sendMessageDelayed(handler.obtainMessage(), 4 * 1000L + getDelayTime());
    }

    /**
     * @return 距离下一个整秒的延迟时间
     */
    private static long getDelayTime() {
        // Example: at uptime 12345 ms the result is 1000 - 345 = 655, so start() waits 4655 ms and
        // fires at 17000. At an exact second such as 12000 it returns 1000, not 0.
        long rTime = SystemClock.uptimeMillis();
        return 1000 - rTime % 1000;
    }

    /**
     * 重置起始时间并上报，成功后扣除已上报的时长
     */
    private static void submit(final int dTime) {
        // The start marker moves to the current tick before the request, so the next tick compares
        // against the new day even if this report fails. submitting stays true until a callback
        // clears it, which holds back threshold reports in the meantime.
        startTime = currentTime;
        startDate = currentDate;
        submitting = true;
        SharePreferencesUtil.putPreferences(TIME_START, startTime, context);
        HttpClient httpClient = new HttpClient.Builder()
                .url("/api/sys/time/add")
                .params("duration", dTime + "")
                .bodyType(3, new TypeToken<BaseResultEntity<ResultEntity>>() {
                }.getType())
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<ResultEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<ResultEntity> entity) {
                submitting = false;
                // Only reply code "1" with a non-empty tip counts as success. Then the tip is
                // shown and only the sent amount is subtracted, so ticks added during the request
                // remain: 61 sent and 64 counted on reply leaves 3. Any other outcome leaves the
                // count whole for the next report.
                if (TextUtils.equals(entity.getCode(), "1")) {
                    ResultEntity data = entity.getData();
                    if (data != null && !TextUtils.isEmpty(data.getTip())) {
                        ToastUtils.showShortToast(context, data.getTip());
                        duringTime -= dTime;
                        saveDuringTime();
                        return;
                    }
                }
                System.out.println("failed");
            }

            @Override
            public void onError(int code, String msg) {
                submitting = false;
                System.out.println("failed");
            }

            @Override
            public void onFailure(String msg) {
                submitting = false;
                System.out.println("failed");
            }
        });
    }

    private static void saveDuringTime() {
        synchronized (UserTimeSubmitUtil.class) {
            synchronized (UserTimeSubmitUtil.class) {
                SharePreferencesUtil.putPreferences(TIME_DURING, duringTime, context);
            }
        }
    }

    /**
     * 累加时长，跨天或超过阈值时上报
     */
    private static class SubmitTime implements Runnable {
        @Override
        public void run() {
            currentTime = System.currentTimeMillis();
            currentDate = getDateStr(currentTime);
            // A day change reports the whole count whether or not an earlier request is still
            // pending. On the same day, a report needs a count above THRESHOLD and no request in
            // flight.
            if (!TextUtils.equals(currentDate, startDate)) {
                submit(duringTime);
            } else {
                if (duringTime > THRESHOLD && !submitting) {
                    submit(duringTime);
                } else {
                    // Each tick adds one and saves at once; with the handler firing every four to
                    // five seconds, 61 ticks take roughly four to five minutes.
                    duringTime += 1;
                    saveDuringTime();
                }
            }
        }
    }

    /**
     * Data part of the reply, filled by field name when the response is parsed through the type
     * token in submit; a non-empty tip decides whether the report counts as accepted.
     */
    private class ResultEntity {

        private String tip;
        private Integer duration;
        private Integer gold;
        private String userId;
        private String recordId;

        private String type;
        private String levelId;
        private Integer level;
        private String title;
        private String updateTime;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public Integer getGold() {
            return gold;
        }

        public void setGold(Integer gold) {
            this.gold = gold;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

}
