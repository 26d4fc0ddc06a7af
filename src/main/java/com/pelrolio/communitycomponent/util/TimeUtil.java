/*
 * Formats a duration given as a count of seconds into several text layouts, using integer division
 * and remainder to split it into hours, minutes and seconds. Also formats a millisecond timestamp
 * as a time of day or a month-day. getTwoNum supplies the two-digit padding for the colon layouts.
 */
package com.pelrolio.communitycomponent.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Numbers are not padded, and each is followed by a fixed unit label; e.g. 3725 gives 1, 2 and
     * 5. Below 3600 the hours part is 0.
     */
    public static String getTime(int sMillisecond) {
        int hours,min,second,leaveSecond;

        if(sMillisecond>=3600){
            hours =  sMillisecond/3600;
           leaveSecond = sMillisecond % 3600;
           if(leaveSecond!=0){
                if(leaveSecond>=60){
                    min = leaveSecond / 60;
                    second = leaveSecond % 60;
                    if(second!=0){

                    }else {
                        second = 0;
                    }
                }else {
                    min = 0;
                    second = leaveSecond;
                }
           }else {
               min = 0;
               second = 0;
           }
        }else {
            hours = 0;
            min = sMillisecond/60;
            second = sMillisecond % 60;
            if(second!=0){

            }else {
                second = 0;
            }
        }
        return hours+"\u65f6"+min+"\u5206"+second+"\u79d2";
    }
    /**
     * Pads each part to two digits, e.g. 3725 gives 01:02:05 and 59 gives 00:00:59. Hours of 100
     * or more print in full.
     */
    public static String getTimeNum(long sMillisecond) {
        long hours,min,second,leaveSecond;

        if(sMillisecond>=3600){
            hours =  sMillisecond/3600;
            leaveSecond = sMillisecond % 3600;
            if(leaveSecond!=0){
                if(leaveSecond>=60){
                    min = leaveSecond / 60;
                    second = leaveSecond % 60;
                    if(second!=0){

                    }else {
                        second = 0;
                    }
                }else {
                    min = 0;
                    second = leaveSecond;
                }
            }else {
                min = 0;
                second = 0;
            }
        }else {
            hours = 0;
            min = sMillisecond/60;
            second = sMillisecond % 60;
            if(second!=0){

            }else {
                second = 0;
            }
        }
        if(hours>0) {
            return getTwoNum(hours) + ":" + getTwoNum(min) + ":" + getTwoNum(second);
        }else {
            return "00:" + getTwoNum(min) + ":" + getTwoNum(second);
        }
    }
    /**
     * Drops the seconds, e.g. 3725 gives 01:02 and 90 gives 00:01.
     */
    public static String getTimeHM(long sMillisecond) {
        long hours,min,second,leaveSecond;

        if(sMillisecond>=3600){
            hours =  sMillisecond/3600;
            leaveSecond = sMillisecond % 3600;
            if(leaveSecond!=0){
                if(leaveSecond>=60){
                    min = leaveSecond / 60;
                    second = leaveSecond % 60;
                    if(second==0){

                    }
                }else {
                    min = 0;
                    second = 0;
                }
            }else {
                min = 0;
                second = 0;
            }
        }else {
            hours = 0;
            min = sMillisecond/60;
            second = sMillisecond % 60;
            if(second==0){

            }
        }
        if(hours>0) {
            return getTwoNum(hours) + ":" + getTwoNum(min);
        }else {
            return "00:" + getTwoNum(min);
        }
    }

    /**
     * Minutes are not wrapped at 60, e.g. 3725 gives 62:05.
     */
    public static String getMinuteSecond(long sMillisecond) {
        long min = sMillisecond/60;
        long second = sMillisecond % 60;
        return getTwoNum(min) + ":" + getTwoNum(second);
    }

    /**
     * Values 0 to 9 get a leading zero; 10 and above print as is.
     */
    private static String getTwoNum(long num){
        if(num>=10){
            return ""+num;
        }else {
            return "0"+num;
        }
    }

    /**
     * Prints minutes within the hour before whole hours, e.g. 3900 seconds is 65 minutes and 1
     * hour, giving 05:01.
     */
    public static String getHoursSecond(long sMillisecond) {
        long min = sMillisecond/60;
        long hour = min/60;
        return getTwoNum(min%60) + ":" + getTwoNum(hour);
    }

    /**
     * Takes epoch milliseconds. Today's times show as HH:mm and other days as MM-dd, both in the
     * default time zone.
     */
    public static String getTimeNewest(long time) {
        Date date = new Date(time);
        SimpleDateFormat timeFormat;
        boolean isToday = isToday(date);
        if (isToday) {
            timeFormat = new SimpleDateFormat("HH:mm");
        } else {
            timeFormat = new SimpleDateFormat("MM-dd");
        }
        return timeFormat.format(date);
    }

    /**
     * Compares calendar days by formatting both dates as yyyy-MM-dd in the default time zone.
     */
    private static boolean isToday(Date date) {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return TextUtils.equals(sdf.format(date), sdf.format(now));
    }

}
