/*
 * Holds three strings, years, qtype and lawId, set through setters only; no getter exists, so
 * outside code can read them back only by reflection.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestObjectiveListEntity {
    private String years;
    private String qtype;
    private String lawId;

    public void setYears(String years) {
        this.years = years;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }
}
