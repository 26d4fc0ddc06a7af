/*
 * Collects filter and paging values: planId, lawId, qtype and atype strings plus pageNo and
 * pageSize ints. The ints default to 0 and the strings to null until their setters run. There are
 * no getters, so code outside the class can read these values back only by reflection.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestPastSubjectiveHistoryEntity {
    private int pageSize;
    private String planId;
    private int pageNo;
    private String atype;
    private String lawId;
    private String qtype;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }
}
