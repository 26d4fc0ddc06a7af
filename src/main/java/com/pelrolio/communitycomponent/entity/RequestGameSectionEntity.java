/*
 * Wraps a single lawId string with a getter and setter; it starts null.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestGameSectionEntity {
    private String lawId;

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }
}
