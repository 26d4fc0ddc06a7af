/*
 * Carries the class, stage and law id strings used to request course details. All three start null
 * and can only be filled through the setters, since no constructor takes them.
 */
package com.pelrolio.judicial.entity;

public class RequestLearnCourseDetailEntity {
    private String classId; //中心id
    private String stageId; //阶段id
    private String lawId; //法律id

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
}
