package com.pelrolio.minecomponent.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.pelrolio.library.widgets.SignInCalendar;

/**
 * The month calendar of the course timetable: the library's calendar view (showCalendar,
 * setCalendarDayBgColor, OnCalendarClickListener, ...) under the name the mine layouts use.
 */
public class MineCourseCalendar extends SignInCalendar {

    public MineCourseCalendar(Context context) {
        super(context);
    }

    public MineCourseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
