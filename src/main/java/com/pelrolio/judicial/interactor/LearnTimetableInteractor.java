/*
 * Declares two timetable loads: a month calendar per course, and one day's entries.
 */
package com.pelrolio.judicial.interactor;

public interface LearnTimetableInteractor {
    void loadCalendarData(String requestTag,String month,String courseId);
    void loadTimetableData(String requestTag,String month,String day);
}
