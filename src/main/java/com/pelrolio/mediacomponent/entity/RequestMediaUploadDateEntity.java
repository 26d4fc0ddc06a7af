/*
 * Immutable request wrapping one string under the field name data.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaUploadDateEntity {
    private String data;

    public RequestMediaUploadDateEntity(String data) {
        this.data = data;
    }
}
