package com.pelrolio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The month calendar of the teacher-service date picker; it behaves as SignInCalendar.
 */
public class TeacherServiceCalendar extends SignInCalendar {

    public TeacherServiceCalendar(Context context) {
        super(context);
    }

    public TeacherServiceCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
