/*
 * Stores one partId through a setter only; no getter is declared.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestSubjectTopicIdEntity {
    //part_id
    private String partId;

    public void setPartId(String partId) {
        this.partId = partId;
    }
}
