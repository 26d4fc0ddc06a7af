/*
 * Setter-only pair of start and end time strings; nothing checks their format or that start comes
 * before end.
 */
package com.pelrolio.minecomponent.entity;

public class RequestSignInEntity {
    private String endTime;
    private String startTime;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
