/*
 * Reads a media file's duration off the calling thread. Each request wraps the url and a callback
 * in a runnable, and a shared pool runs it. The runnable prepares a MediaPlayer synchronously,
 * reads the duration, releases the player and reports back. One variant reports minutes and
 * seconds, the other whole seconds. The callback runs on the worker thread.
 */
package com.pelrolio.app.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MediaUtils {

    private static final int corePoolSize = 2;
    private static final int maximumPoolSize = 5;
    private static final int keepAliveTime = 1;

    /**
     * Runs at most 5 threads with up to 50 queued tasks. Idle threads above the 2 core threads end
     * after 1 millisecond.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(50),
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r);
                    thread.setName("MediaUtils -> get media duration time thread.");
                    return thread;
                }
            }, new RejectedExecutionHandler() {
        // When all 5 threads are busy and the queue is full, the task runs on a new unpooled
        // thread from the same factory, so no request is dropped.
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            //将无法执行的任务交给新线程执行
            e.getThreadFactory().newThread(r).start();
        }
    });


    /**
     * Receives the result as text. Each run calls it once, either on the early return or in the
     * finally block.
     */
    public interface GetDurationTimeCallBack {
        void onTimeBack(String time);
    }

    public static void getDurationTime2String(String url, GetDurationTimeCallBack callBack) {
        StringDurationRunnable stringDurationRunnable = new StringDurationRunnable(url, callBack);
        executor.execute(stringDurationRunnable);
    }

    public static void getDurationTime2ISecond(String url, GetDurationTimeCallBack callBack) {
        SecondsDurationRunnable stringDurationRunnable = new SecondsDurationRunnable(url, callBack);
        executor.execute(stringDurationRunnable);
    }

    private static class StringDurationRunnable implements Runnable {

        private String url;
        private GetDurationTimeCallBack callBack;

        public StringDurationRunnable(String url, GetDurationTimeCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
        }

        @Override
        public void run() {
            // An empty or null url reports "0", without the minute and second marks used below.
            if (TextUtils.isEmpty(url)) {
                callBack.onTimeBack("0");
                return;
            }
            String time = "0''";
            MediaPlayer player = null;
            try {
                player = new MediaPlayer();
                player.setDataSource(url);
                // prepare blocks this worker thread until the source is read or fails. An
                // IOException leaves the default result.
                player.prepare();
                int duration = player.getDuration();
                if (duration != 0) {
                    int seconds = duration / 1000;
                    // Milliseconds are truncated to whole seconds, e.g. 125400 ms gives 125 s and
                    // "2'5''". Seconds are not zero-padded.
                    time = seconds / 60 + "'" + seconds % 60 + "''";
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (player != null) {
                    player.release();
                }
                // Runs in finally, so the callback fires even after an exception, with "0''" if no
                // duration was read, and only after the player is released.
                callBack.onTimeBack(time);
            }
        }
    }

    /**
     * Follows the same flow but reports whole seconds, e.g. 125400 ms gives "125", and "0" when
     * nothing was read.
     */
    private static class SecondsDurationRunnable implements Runnable {

        private String url;
        private GetDurationTimeCallBack callBack;

        public SecondsDurationRunnable(String url, GetDurationTimeCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(url)) {
                callBack.onTimeBack("0");
                return;
            }
            int seconds = 0;
            MediaPlayer player = null;
            try {
                player = new MediaPlayer();
                player.setDataSource(url);
                player.prepare();
                int duration = player.getDuration();
                if (duration != 0) {
                    seconds = duration / 1000;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (player != null) {
                    player.release();
                }
                callBack.onTimeBack(String.valueOf(seconds));
            }
        }
    }
}
