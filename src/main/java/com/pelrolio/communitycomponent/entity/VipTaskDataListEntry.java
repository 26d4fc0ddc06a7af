/*
 * Carries a type and a phase id with pageNo and pageSize; the ints start at 0, and nothing here
 * reads any of the values back.
 */
package com.pelrolio.communitycomponent.entity;

public class VipTaskDataListEntry {
    private String type;
    private String phaseId;
    private int pageNo;
    private int pageSize;

    public void setType(String type) {
        this.type = type;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
