/*
 * Request body holding one classId, set through its only setter.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaDetailEntity {
    private String classId;

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
