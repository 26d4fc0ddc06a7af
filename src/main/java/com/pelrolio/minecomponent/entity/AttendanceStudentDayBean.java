/*
 * One day of a student's attendance: begin, end and state as raw strings with getters and setters;
 * their format is neither parsed nor checked here.
 */
package com.pelrolio.minecomponent.entity;

public class AttendanceStudentDayBean {
    private String begin;
    private String end;
    private String state;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
