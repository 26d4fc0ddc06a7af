/*
 * Turns second counts into readable duration strings, either with Chinese unit labels or as
 * zero-padded colon-separated fields. It also gives today's date as text and rounds a millisecond
 * timestamp down to local midnight. Both duration formatters split values the same way: a unit is
 * carved off only when the running value is strictly above its limit, so exactly 60 seconds, 60
 * minutes or 24 hours stay in the smaller unit.
 */
package com.pelrolio.library.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * @param time 单位秒
     * @return
     */
    public static String formatSeconds(long time) {
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        long second = time;
        // Example: 3725 gives 62 minutes and 5 seconds, then 62 exceeds 60 so the result becomes
        // 1小时2分5秒. Values of 60 or less, including negatives, fall to the else branch unchanged.
        if (second > 60) {
            minute = second / 60; // 取整
            second = second % 60; // 取余
            timeStr = minute + "分" + second + "秒";
            if (minute > 60) {
                hour = minute / 60;
                minute = minute % 60;
                timeStr = hour + "小时" + minute + "分" + second + "秒";
                if (hour > 24) {
                    long day = hour / 24;
                    hour = hour % 24;
                    timeStr = day + "天" + hour + "小时" + minute + "分"
                            + second + "秒";
                }
            }
        } else {
            timeStr = time + "秒";
        }

        return timeStr;
    }

    /**
     * @param time 单位秒
     * @return
     */
    public static String formatSeconds2(long time) {
        // Starts as the bare number, so values of 60 or less come back unpadded (45 gives "45").
        // 3725 gives "01:02:05", and anything over 24 hours adds a day field joined with a dash.
        String timeStr = time + "";
        long hour = 0;
        long minute = 0;
        long second = time;
        if (second > 60) {
            minute = second / 60; // 取整
            second = second % 60; // 取余
            timeStr = getString(minute) + ":" + getString(second);
            if (minute > 60) {
                hour = minute / 60;
                minute = minute % 60;
                timeStr = getString(hour) + ":" + getString(minute) + ":" + getString(second);
                if (hour > 24) {
                    long day = hour / 24;
                    hour = hour % 24;
                    timeStr = getString(day) + "-" + getString(hour) + ":" + getString(minute) + ":" + getString(second);
                }
            }
        }
        return timeStr;
    }

    private static String getString(long time) {
        // Pads only single digits, so a day count of 100 prints as "100".
        return time < 10 ? "0" + time : time + "";
    }

    /**
     * 获取当前的年月日，格式为XXXX-XX-XX
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return sdf.format(curDate);
    }

    /**
     * 将时间戳转换时间00:00，保留准确的年月日
     *
     * @param time
     * @return
     */
    public static long convertToMidnight(long time) {
        // Uses the device's default time zone, so the same input gives different results on
        // devices set to different zones. All four fields are zeroed to land on the start of that
        // local day.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date date = new Date(time);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date result = calendar.getTime();
        return result.getTime();
    }
}
