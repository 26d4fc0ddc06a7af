/*
 * Read-only pair of tid and status strings; both stay null unless something outside this class
 * fills them.
 */
package com.pelrolio.communitycomponent.entity;

public class ObjectiveMatchingInformationEntity {
    private String tid;
    private String status;

    public String getTid() {
        return tid;
    }

    public String getStatus() {
        return status;
    }
}
