/*
 * Holds four string filters (lawId, chapter, qtype and years), each with a getter and setter and
 * no validation.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestObjectiveZtssEntity {
    private String lawId;
    private String chapter;
    private String qtype;
    /**
     * years is one String; the setter stores it unchanged, with no parsing or splitting.
     */
    private String years;

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

}
