/*
 * Pairs a lawId string with an int pageNo; pageNo starts at 0 if never set, and negative values
 * are stored unchecked.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestCommunityHomeEntity {
    private String lawId;
    private int pageNo;

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
