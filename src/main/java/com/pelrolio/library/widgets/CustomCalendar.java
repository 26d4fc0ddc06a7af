/*
 * Adds coloured runs of days to the sign-in calendar. Both setters turn their range into a list of
 * "yyyy-MM-dd" strings and hand it to paint. paint colours the first, last and middle days and
 * records each day in intervalDays. clearBgAcrossTheMonth then removes the colour from every
 * recorded day and empties the record, so runs set by several calls are cleared together.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The timetable calendar: besides marks and day colours it shows runs of days (a course's
 * interval) with their own start, end and middle backgrounds.
 */
public class CustomCalendar extends SignInCalendar {

    private final List<String> intervalDays = new ArrayList<>();

    public CustomCalendar(Context context) {
        super(context);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    @Override
    public void addMark(String date, int res) {
        super.addMark(date, res);
    }

    /** Colours days startDay..endDay of the shown month: the ends with their own backgrounds. */
    public void setIntervalData(int startDay, int endDay, int startRes, int endRes, int midRes) {
        Calendar c = Calendar.getInstance();
        // getCalendarMonth is 1-based here while Calendar months start at 0, hence the minus one;
        // day 1 is set so that getActualMaximum gives the length of the shown month.
        c.set(getCalendarYear(), getCalendarMonth() - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        // The range is clipped to the month: startDay 0 and endDay 31 with February 2023 shown
        // give days 1 to 28, and a startDay above endDay gives no days.
        for (int d = Math.max(1, startDay); d <= Math.min(endDay, last); d++) {
            days.add(String.format(Locale.US, "%d-%02d-%02d", getCalendarYear(), getCalendarMonth(), d));
        }
        paint(days, startRes, endRes, midRes);
    }

    /** Colours the days from startDate to endDate ("yyyy-MM-dd"), across month ends. */
    public void setBgAcrossTheMonth(String startDate, String endDate, int startRes, int endRes, int midRes) {
        List<String> days = new ArrayList<>();
        try {
            SimpleDateFormat f = dayFormat();
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(startDate));
            Calendar end = Calendar.getInstance();
            end.setTime(f.parse(endDate));
            // Both ends are included; an end date before the start leaves the list empty, and
            // paint then does nothing.
            while (!c.after(end)) {
                days.add(f.format(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException | NullPointerException e) {
            // A date that can't be parsed, or a null one, colours nothing and records nothing.
            return;
        }
        paint(days, startRes, endRes, midRes);
    }

    private void paint(List<String> days, int startRes, int endRes, int midRes) {
        if (days.isEmpty()) {
            return;
        }
        intervalDays.addAll(days);
        // With three days or more the inner days get midRes; two days get only the start and end
        // backgrounds, and a single day gets only startRes.
        if (days.size() > 2) {
            setCalendarDaysBgColor(days.subList(1, days.size() - 1), midRes);
        }
        setCalendarDayBgColor(days.get(0), startRes);
        if (days.size() > 1) {
            setCalendarDayBgColor(days.get(days.size() - 1), endRes);
        }
    }

    /** Removes the interval colours set by setBgAcrossTheMonth / setIntervalData. */
    public void clearBgAcrossTheMonth() {
        for (String day : intervalDays) {
            removeCalendarDayBgColor(day);
        }
        intervalDays.clear();
    }

    public void removeAllMarksUnRefresh() {
        removeAllMarks();
    }
}
