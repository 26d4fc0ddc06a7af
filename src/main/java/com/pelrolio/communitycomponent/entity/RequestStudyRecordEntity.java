/*
 * Holds a lawId and a type as strings, with getters declared before setters; both are null until
 * set.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestStudyRecordEntity {
    private String lawId;
    private String type;

    public String getLawId() {
        return lawId;
    }

    public String getType() {
        return type;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
