/*
 * Counts down a tick count, and each tick reports the remaining value to ChjTimerInter. A
 * java.util.Timer waits one interval, then posts a message to a Handler, which decrements the
 * count and reports it. While the count is above zero, the Handler schedules the next wait on the
 * same Timer. At zero it cancels the Timer and calls expire. start restarts a running countdown,
 * and stop cancels the countdown and reports the count left.
 */
package com.pelrolio.mediacomponent.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public class VideoTimer {
    /**
     * Ticks remaining. It is written only by start and by the Handler.
     */
    private int time;
    /**
     * new Message() has what 0, which matches this value, so the posted messages reach the refresh
     * case.
     */
    private static final int WHAT_REFREH = 0;
    /**
     * Delay between ticks in milliseconds when the one-argument constructor is used.
     */
    private int interval = 1000;
    private Timer timer;
    private ChjTimerInter chjTimerInter;

    public VideoTimer(int Interval, ChjTimerInter chjTimerInter) {
        this.chjTimerInter = chjTimerInter;
        interval = Interval;
    }


    public VideoTimer(ChjTimerInter chjTimerInter) {
        this.chjTimerInter = chjTimerInter;
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs VideoTimer, so
     * callbacks run there, normally the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler timesss = new Handler() {//使用handler
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_REFREH:
                    time = time - 1;
                    if (chjTimerInter != null) {
                        chjTimerInter.second(time);
                    }
                    // For example, start(3) reports second 2, 1 and 0, then expire, so second(0)
                    // comes before expire.
                    if (time == 0) {
                        // A null timer means stop already ran, so expire is skipped.
                        if (timer == null) return;
                            timer.cancel();
                            timer = null;
                            if (chjTimerInter != null) {
                                chjTimerInter.expire();
                            }
                    } else if (time > 0) {
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // 需要做的事:发送消息
                                timesss.sendMessage(new Message());
                            }
                        }, interval);

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * @param time 计时次数，每隔 interval 毫秒减一
     * @method:开始计时
     */

    public void start(int time) {
        // Only one countdown runs at a time. A second call goes through stop first.
        if (timer == null) {
            this.time = time;
            timer = new Timer();
            // 任务1:间隔 interval 毫秒后刷新界面
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // 需要做的事:发送消息
                    timesss.sendMessage(new Message());
                }
            }, interval);
        } else {
            // Restarting reports stop with the old remaining count before the new countdown
            // begins.
            stop();
            start(time);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timesss != null) {
            // Removes queued tick messages, which have what 0, so no tick arrives after stopping.
            timesss.removeMessages(WHAT_REFREH);
        }
        if (chjTimerInter != null) {
            // Reports the count left when stopped, which is 0 after a normal expiry.
            chjTimerInter.stop(time);
        }
    }

    public interface ChjTimerInter {
        void expire();

        void second(int time);

        void stop(int time);
    }
}
