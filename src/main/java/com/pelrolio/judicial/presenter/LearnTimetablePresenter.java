/*
 * Contract for loading calendar data by month tag and timetable data by day tag.
 */
package com.pelrolio.judicial.presenter;

public interface LearnTimetablePresenter {
    void loadCalendarData(String sysVerKey, String monthTag,String goodsId);
    void loadTimetableData(String sysVerKey, String dayTag,String password);
}
