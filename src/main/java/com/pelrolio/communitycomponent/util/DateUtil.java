/*
 * Date helpers that format epoch milliseconds and compare calendar days, mostly by parsing strings
 * with the shared year-month-day pattern. Parsing with that pattern drops the time of day and
 * yields local midnight, so two strings for the same day produce equal millisecond values. Parse
 * failures are printed and turned into false rather than thrown. checkIfItIsToday(long) is the
 * exception: it compares two locale-formatted strings instead of parsed values.
 */
package com.pelrolio.communitycomponent.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Parsing with this pattern lands on midnight in the default time zone, which is what makes
     * the getTime equality checks below work.
     */
    public final static String FORMAT = "yyyy-MM-dd";

    /**
     * The caller supplies the pattern, and the timestamp is rendered in the default time zone; a
     * new formatter is built on each call.
     */
    public static String getTime(long timeStamp, String format) {
        Date d = new Date(timeStamp);
        SimpleDateFormat sdf1 = new SimpleDateFormat(format);
        return sdf1.format(d);
    }

    /**
     * Description：Whether the time stamp falls on today
     *
     * @param longTime
     * @return
     */
    public static boolean checkIfItIsToday(long longTime) {
        // getDate(0) stands for now, but an argument of exactly 0 is also read as now inside
        // getDate, so passing 0 returns true.
        return TextUtils.equals(getDate(0), getDate(longTime));
    }

    /**
     * Determines if a date is equal to today
     *
     * @param date Date to judge
     * @return
     */
    public static boolean checkIfItIsToday(String date) {
        // Null or empty input returns false before any parsing.
        if (TextUtils.isEmpty(date))
            return false;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);
            Date now = sdf.parse(date);
            // getNowDate has no zero padding, but SimpleDateFormat accepts single-digit numeric
            // fields, so both sides parse to midnight of their day.
            Date day = sdf.parse(getNowDate());
            if (now.getTime() == day.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            // Input that does not match the year-month-day pattern ends up here and counts as not
            // today.
            e.printStackTrace();
            return false;
        }
    }

    public static String getDate(long longTime) {
        // Zero is the sentinel for the current time.
        if (longTime == 0) {
            longTime = System.currentTimeMillis();
        }
        Date d0 = new Date(longTime);
        // The medium style depends on the default locale, so compare the result only with strings
        // built the same way.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(d0);
    }

    public static String getNowDate() {
        Calendar c = Calendar.getInstance();
        Integer mYear = Integer.valueOf(c.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the +1; concatenation gives no padding, so the third
        // month prints as 3, not 03.
        Integer mMonth = Integer.valueOf(c.get(Calendar.MONTH) + 1);
        Integer mDay = Integer.valueOf(c.get(Calendar.DAY_OF_MONTH));
        return mYear + "-" + mMonth + "-" + mDay;
    }

    /**
     * Determine whether the time within the time range
     *
     * @param nowTime
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // Both endpoints are inclusive, but only on an exact millisecond match; every other
        // instant goes through the strict after/before test below.
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        // Strictly between the bounds; if startTime is after endTime, only an exact endpoint match
        // can return true.
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whether the date is today
     *
     * @return
     */
    public static boolean theDateIsToday(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);
        // Today is formatted and then parsed back so its time of day drops to midnight, matching
        // storeDate.
        String strNowDate = sdf.format(new Date(System.currentTimeMillis()));// system is current time
        Date nowDate = null, storeDate = null;
        try {
            storeDate = sdf.parse(date);
            nowDate = sdf.parse(strNowDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves a null date, so the method falls through to false.
        if (storeDate != null && nowDate != null) {
            if (storeDate.getTime() == nowDate.getTime()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Judgement date is later than another date
     *
     * @param date
     * @param currentDare
     * @return
     */
    static boolean theDateLatterThanNow(String date, String currentDare) {
        // Package-private, unlike the earlier-than variant.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);
        Date nowDate = null, storeDate = null;
        try {
            storeDate = sdf.parse(date);
            nowDate = sdf.parse(currentDare);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (storeDate == null || nowDate == null) {
            return false;
        }
        // Strictly later only: the same day or any earlier day gives false, and the remaining
        // branches return false too.
        if (storeDate.getTime() > nowDate.getTime()) {
            return true;
        }
        if (storeDate.getTime() <= nowDate.getTime()) {
            return false;
        }
        return false;
    }

    /**
     * Judgement date is earlier than another date
     * @param date
     * @param currentDare
     * @return
     */
    public static boolean theDateBeforeThanNow(String date, String currentDare) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);
        Date nowDate = null, storeDate = null;
        try {
            storeDate = sdf.parse(date);
            nowDate = sdf.parse(currentDare);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (storeDate == null || nowDate == null) {
            return false;
        }
        // The same day or a later day gives false; only a strictly earlier day gives true.
        if (storeDate.getTime() >= nowDate.getTime()) {
            return false;
        }
        if (storeDate.getTime() < nowDate.getTime()) {
            return true;
        }
        return false;
    }
}
