/*
 * Attendance entry with begin and end strings; only state is writable, so it can be changed after
 * loading.
 */
package com.pelrolio.judicial.entity;

public class MsAttendanceItemEntity {
    private String state;
    private String begin;
    private String end;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }
}
