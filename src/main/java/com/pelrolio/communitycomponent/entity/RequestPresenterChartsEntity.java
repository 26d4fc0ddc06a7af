/*
 * Holds a lawId and a sectionId as strings, the same pair that RequestGameIdsEntity also carries;
 * both start null.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestPresenterChartsEntity {
    private String lawId;
    private String sectionId;

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
