/*
 * The constructor sets zkg and volumeId only; year and testId are never assigned in this class, so
 * they stay null.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestHdMkAdEntity {
    private String zkg;
    private String year;

    private String volumeId;
    private String testId;
    public RequestHdMkAdEntity(String zkg,String volumeId) {
        this.zkg = zkg;
        this.volumeId=volumeId;
    }

}
