package com.pelrolio.app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 定时广播工具类
 */
public class MediaAlarmUtils {

    public static final String TIMER_ACTION = "com.houdaky.app.TIMER_ACTION";

    /**
     * @param context          活动上下文
     * @param cycTime          触发时间
     * @param ACTION           action动作
     * @param AlarmManagerType alarm定义的触发类型
     *                         RTC_WAKEUP 表示系统时间点，且在系统休眠状态下可以通过唤醒系统来执行PendingIntent
     *                         比如说晚上6点的打卡提示，这是个系统时间点，
     *                         RTC 在给定的时间触发，但不会唤醒休眠中的系统
     *                         例如一个吃饭提醒，如果系统是休眠状态下就会等系统自己唤醒来执行此PendingIntent
     *                         ELAPSED_REALTIME 表示时间间隔
     *                         比如说1秒后去执行某某PendingIntent
     *                         ELAPSED_REALTIME_WAKEUP将在指定的时间， 以手机开机时间到指定的时间为时长， 唤醒设备。
     */
    public static void setAlarmTimer(Context context, long cycTime, String ACTION, int AlarmManagerType) {
        Intent intent = new Intent(context, MediaAlarmReceiver.class);
        intent.setAction(ACTION);
        // Request code 0 and an explicit receiver make calls with the same action produce an equal
        // PendingIntent, so a newer call replaces the pending alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // cycTime is wall-clock milliseconds for RTC types and milliseconds since boot for
        // ELAPSED_REALTIME types.
        am.set(AlarmManagerType, cycTime, sender);
    }


}
