/*
 * Declares attendance loads: a course calendar, and the records for one date string.
 */
package com.pelrolio.judicial.interactor;

public interface MsAttendanceInteractor {
    void loadCalendarData(String tag,String courseId);
    void loadDataByDay(String tag,String date);
}
