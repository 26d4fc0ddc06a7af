/*
 * Read-only record of one class with its teacher's id, name, description and image; every field,
 * including days and uploadDays, is a string.
 */
package com.pelrolio.mediacomponent.entity;

/**
 * A teacher's class of a law.
 */
public class MediaTeacherEntity {
    private String id;
    private String teacherId;
    private String teacherName;
    private String description;
    private String showImage;
    /**
     * Strings rather than ints; nothing here converts them, and they stay null when unset.
     */
    private String days;
    private String uploadDays;

    public String getId() {
        return id;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getDescription() {
        return description;
    }

    public String getShowImage() {
        return showImage;
    }

    public String getDays() {
        return days;
    }

    public String getUploadDays() {
        return uploadDays;
    }
}
