/*
 * Plain holder of the last learned item. setData fills eight fields in one call, while progress is
 * set separately through setProgress, so a caller can refresh progress without touching the rest.
 */
package com.pelrolio.app.entity;

/**
 * The last course item learned, kept as JSON in SharedPreferences.
 */
public class LocalLastLearnEntity {
    private String classId;
    private String id;
    private String type;
    private String title;
    private String teacherIcon;
    private String teacherName;
    /**
     * lineType stays a string; its values are not checked here.
     */
    private String lineType;
    /**
     * Primitive boolean, so a never-set value reads as false, not null.
     */
    private boolean free;
    /**
     * progress is a string, not a number; nothing here parses or bounds it.
     */
    private String progress;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * Sets every field except progress. Calling setData on a reused entity leaves its old progress
     * in place, so setProgress must follow if the item changed.
     */
    public void setData(String classId, String id, String type, String title, String teacherIcon, String teacherName, String lineType, boolean free) {
        this.classId = classId;
        this.id = id;
        this.type = type;
        this.title = title;
        this.teacherIcon = teacherIcon;
        this.teacherName = teacherName;
        this.lineType = lineType;
        this.free = free;
    }
}
