/*
 * Holds a lawId and a type as strings, with setters declared before getters; neither value is
 * checked or defaulted.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestErrorsDetailsEntity {
    private String lawId;
    private String type;

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLawId() {
        return lawId;
    }

    public String getType() {
        return type;
    }
}
