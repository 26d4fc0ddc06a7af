/*
 * Carries bjId, pageNum and pageSize; the two ints default to 0 if not set.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestPracticeHomeEntity {
    private String bjId;
    private int pageNum;
    private int pageSize;

    public void setBjId(String bjId) {
        this.bjId = bjId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
