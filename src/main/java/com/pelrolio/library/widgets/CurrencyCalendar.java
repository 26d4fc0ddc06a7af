package com.pelrolio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The attendance and sign-in month calendar, with the shown month as text.
 */
public class CurrencyCalendar extends SignInCalendar {

    public CurrencyCalendar(Context context) {
        super(context);
    }

    public CurrencyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The month as "yyyy-MM": the given one, or the shown one when year or month is null. */
    public String getCurrentMonth(String year, String month) {
        int y = year == null || month == null ? getCalendarYear() : Integer.parseInt(year);
        int m = year == null || month == null ? getCalendarMonth() : Integer.parseInt(month);
        return String.format(Locale.US, "%d-%02d", y, m);
    }

    /** The month as "yyyy年MM月", chosen as in getCurrentMonth. */
    public String getCurrentMonthText(String year, String month) {
        String[] ym = getCurrentMonth(year, month).split("-");
        return ym[0] + "年" + ym[1] + "月";
    }

    /** Today as "yyyy-MM-dd". */
    public String getCurrentDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
