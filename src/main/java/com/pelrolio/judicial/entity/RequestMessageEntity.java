/*
 * Mutable paging request; both values are ints that start at 0, so set them before use if 0 is not
 * wanted.
 */
package com.pelrolio.judicial.entity;

public class RequestMessageEntity {
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
