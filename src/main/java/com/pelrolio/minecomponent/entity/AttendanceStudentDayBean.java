package com.pelrolio.minecomponent.entity;

public class AttendanceStudentDayBean {
    private String begin;
    private String end;
    private String state;

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public String getState() {
        return state;
    }
}
