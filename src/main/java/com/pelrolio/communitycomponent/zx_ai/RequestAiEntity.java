/*
 * Holds the request fields that QuestionListInteractorImpl serializes to JSON as the data
 * parameter; that caller sets only classId and lawId, so uuid and volumnId stay null there.
 */
package com.pelrolio.communitycomponent.zx_ai;

public class RequestAiEntity {
    private String classId;
    private String lawId;
    private String uuid;
    private String volumnId;

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getVolumnId() {
        return volumnId;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
