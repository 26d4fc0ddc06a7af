/*
 * Paged request body with type, lawId and planId strings plus pageNo and pageSize ints. Only
 * planId can be read back. pageNo and pageSize default to 0, and neither is range-checked.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestHistoryEntity {
    private String type;
    private String lawId;
    private String planId;
    private int pageNo;
    private int pageSize;

    public void setType(String type) {
        this.type = type;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
