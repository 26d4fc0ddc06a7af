/*
 * Mutable timetable query holding a class id plus month, date and day strings, each with its own
 * setter. Setting one does not adjust the others, so keeping month, date and day consistent is up
 * to the caller.
 */
package com.pelrolio.judicial.entity;

public class RequestLearnTimetableEntity {
    private String classId;
    private String month;
    private String date;
    private String day;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
