/*
 * Formats a count of seconds as a zero-padded "MM:SS" string, and turns a position/duration pair
 * into a whole-number percentage string.
 */
package com.pelrolio.app.utils;

/**
 * 获取时间
 */
public class MediaTimeProgress {

    public static String getTime(long timeMs) {
        if (timeMs == 0) {
            return "";
        }
        try {
            // The input is split as seconds: 125 gives 5 seconds and 2 minutes, so "02:05".
            // Minutes are not wrapped into hours.
            long partsSecond = timeMs % 60;
            // timeMs/60算出分钟
            long partsMinute = timeMs / 60;
            return getDoubleString(partsMinute) + ":" + getDoubleString(partsSecond);
        } catch (Exception e) {
            return "";
        }

    }

    private static String getDoubleString(long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    public static String getPlayRate(long currentPosition, long playDuration) {
        if (currentPosition > 0 && playDuration > 0) {
            float rate = (float) currentPosition / playDuration * 100;
            // Rates above 99, e.g. 99.5, show "100%". Any nonzero rate under 1 shows "1%", so a
            // started position never reads as zero.
            if (rate > 99) {
                return "100%";
            }
            if (rate > 0 && rate < 1) {
                rate = 1;
            }
            return (int) rate + "%";
        } else {
            return "0%";
        }
    }
}
