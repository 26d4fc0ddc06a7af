/*
 * Holds the identifiers for one course-list entry as seven Strings, each with a getter and setter.
 * Nothing is parsed, validated or defaulted, so every field is null until set.
 */
package com.pelrolio.app.entity.live;

public class MineRequestCourseListEntity {
    private String courseId;
    /**
     * isFree and date are Strings like the ids, so any flag test or date comparison must parse or
     * compare the text itself.
     */
    private String isFree;
    private String classId;
    private String date;
    private String stageId;
    private String lawId;
    private String id;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
