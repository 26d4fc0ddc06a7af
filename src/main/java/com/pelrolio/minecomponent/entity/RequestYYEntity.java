/*
 * Holds ids set only through its two constructors, which fill separate fields; any field the
 * chosen constructor skips stays null.
 */
package com.pelrolio.minecomponent.entity;

public class RequestYYEntity {
    private String classId;
    private String scheduleId;
    private String teacherId;

    public RequestYYEntity(String teacherId, String classId) {
        this.teacherId = teacherId;
        this.classId = classId;
    }

    public RequestYYEntity(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
