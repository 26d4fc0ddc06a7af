/*
 * Immutable request carrying one freeClassCommentId string, fixed by the constructor.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestPariseEntity {
    private String freeClassCommentId;

    public RequestPariseEntity(String freeClassCommentId) {
        this.freeClassCommentId = freeClassCommentId;
    }
}
