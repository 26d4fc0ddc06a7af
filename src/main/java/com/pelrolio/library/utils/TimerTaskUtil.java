/*
 * Runs a listener callback on a background java.util.Timer, either repeatedly after an initial
 * delay or once after a delay. All entry points share one static timer and one static task, so
 * only one schedule is active per process. cancelTimer tears both down and must run before another
 * start will schedule a new task. The scheduling methods and cancelTimer synchronize on the class
 * to keep the pair consistent.
 */
package com.pelrolio.library.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述:定时工具类
 */
public class TimerTaskUtil {
    private static Timer timer;
    private static TimerTask timerTask;

    /**
     * 定时启动
     *
     * @param second       第二次及以后启动的间隔秒数
     * @param taskListener 接口回调
     */
    public static void start(int second, TaskListener taskListener) {
        // A period of zero or less makes Timer.schedule throw IllegalArgumentException, which is
        // caught and printed below.
        startTimer(0L, second * 1000L, taskListener);
    }

    /**
     * 定时启动
     *
     * @param delaySecond    第一次启动的延迟秒数
     * @param periodeSeconde 第二次及以后启动的间隔秒数
     * @param taskListener   接口回调
     */
    public static void start(int delaySecond, int periodeSeconde, TaskListener taskListener) {
        startTimer(delaySecond * 1000L, periodeSeconde * 1000L, taskListener);
    }

    public static void startDelayed(int second, TaskListener taskListener) {
        startTimerDelay(second * 1000L, taskListener);
    }

    private static synchronized void startTimer(long delay, long periode, final TaskListener taskListener) {
        try {
            if (timer == null) {
                timer = new Timer();
            }
            // An existing task is kept, so a second start without cancelTimer reuses the earlier
            // listener. Timer refuses to schedule a task that is already scheduled, and the
            // resulting exception is only printed.
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        taskListener.onTaskFinish();
                    }
                };
            }
            timer.schedule(timerTask, delay, periode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static synchronized void startTimerDelay(long delay, final TaskListener taskListener) {
        try {
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        taskListener.onTaskFinish();
                        // Takes the class lock and compares with the current task, so a run that
                        // finishes after cancelTimer and a new startDelayed does not cancel the
                        // newer schedule.
                        synchronized (TimerTaskUtil.class) {
                            if (timerTask == this) {
                                cancelTimer();
                            }
                        }
                    }
                };
            }
            timer.schedule(timerTask, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消定时器
     */
    public static synchronized void cancelTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be reused, which is why the field is nulled and a new Timer
            // is created on the next start.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }


    /**
     * 类描述:定时器接口
     */
    public interface TaskListener {
        void onTaskFinish();
    }
}
