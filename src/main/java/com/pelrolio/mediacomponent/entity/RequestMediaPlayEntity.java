/*
 * Immutable request pairing a classId with a days string, both fixed by the constructor.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaPlayEntity {
    private String classId;
    private String days;

    public RequestMediaPlayEntity(String classId, String days) {
        this.classId = classId;
        this.days = days;
    }
}
