/*
 * Request body for listing courses, filtered by class and optionally by stage and by lawId. It is
 * not Serializable and has no no-arg constructor, so it is built through one of three
 * constructors, each adding one more filter.
 */
package com.pelrolio.app.entity;

/**
 * Request body of a course list: class, stage and subject.
 */
public class RequestCourseListEntity {
    private String classId;
    private String stageId;
    private String lawId;

    /**
     * Only classId is set; stageId and lawId stay null, and a JSON serializer may drop them or
     * send them as null.
     */
    public RequestCourseListEntity(String classId) {
        this.classId = classId;
    }

    public RequestCourseListEntity(String classId, String stageId) {
        this.classId = classId;
        this.stageId = stageId;
    }

    public RequestCourseListEntity(String classId, String stageId, String lawId) {
        this.classId = classId;
        this.stageId = stageId;
        this.lawId = lawId;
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
}
