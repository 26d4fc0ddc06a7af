/*
 * Wraps a single secId string with a getter and setter; it is null until set.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestLawEntrySecEntity {
    private String secId;

    public String getSecId() {
        return secId;
    }

    public void setSecId(String secId) {
        this.secId = secId;
    }
}
