/*
 * Request body carrying one teacherId, set through its only setter.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaObjective {
    private String teacherId;

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
