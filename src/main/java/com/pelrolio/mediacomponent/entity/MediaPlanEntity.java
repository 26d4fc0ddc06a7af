/*
 * Mutable day record with a getter and setter for each of its four fields; days is the only
 * numeric one and defaults to 0.
 */
package com.pelrolio.mediacomponent.entity;

/**
 * One day of a study plan.
 */
public class MediaPlanEntity {
    private int days;
    /**
     * uploadDate stays a string; nothing here parses or validates the date format.
     */
    private String uploadDate;
    private String description;
    private String phaseName;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }
}
