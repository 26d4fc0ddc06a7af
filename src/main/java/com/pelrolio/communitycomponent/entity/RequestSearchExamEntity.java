/*
 * Holds a search keyword with paging values pageNum and pageSize; the ints read as 0 until set,
 * the keyword as null.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestSearchExamEntity {
    private String keyword;
    private int pageNum;
    private int pageSize;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
