/*
 * Holds a single lawId string behind a getter and setter, null until set.
 */
package com.pelrolio.communitycomponent.entity;

public class LawIdEntity {
    private String lawId;

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }
}
