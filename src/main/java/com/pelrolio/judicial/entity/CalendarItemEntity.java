/*
 * A mutable record that ties a law id to a start date and an end date. Both dates are plain ints
 * set and read through the accessors, and both default to 0 when never set.
 */
package com.pelrolio.judicial.entity;

public class CalendarItemEntity {
    private String lawId;
    private int startDate;
    private int endDate;

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }
}
