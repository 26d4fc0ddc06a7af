/*
 * Immutable request of an id and a days string, both fixed by the constructor.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaListItemEntity {
    private String id;
    private String days;

    public RequestMediaListItemEntity(String id, String days) {
        this.id = id;
        this.days = days;
    }
}
