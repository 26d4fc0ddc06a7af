/*
 * Request body with lawId and teacherId, each set by its own setter; either stays null if its
 * setter is skipped.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaMaterialEntity {
    private String lawId;
    private String teacherId;

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
