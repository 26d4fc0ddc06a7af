/*
 * Carries paging values pageNo and pageSize; both are ints that read as 0 when their setters are
 * never called.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestPastExamEntity {
    private int pageNo;
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
