/*
 * Pairs a tieziId string with an int page; page starts at 0 when unset, and no range is checked.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestTieziEntity {

    private String tieziId;
    private int page;

    public String getTieziId() {
        return tieziId;
    }

    public void setTieziId(String tieziId) {
        this.tieziId = tieziId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
