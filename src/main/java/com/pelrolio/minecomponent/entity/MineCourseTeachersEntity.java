/*
 * Holds six read-only strings for a teacher entry; no code here assigns them.
 */
package com.pelrolio.minecomponent.entity;

public class MineCourseTeachersEntity {
    private String description;
    private String image;
    /**
     * A string, not a boolean, so callers test its text; it stays null if never filled.
     */
    private String isAppointment;
    private String lawName;
    private String teacherId;
    private String teacherName;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getIsAppointment() {
        return isAppointment;
    }

    public String getLawName() {
        return lawName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
