/*
 * Mutable paged query with a title, a page number and a page size. The no-argument constructor
 * leaves all three null, so each needed field must be set before use; the three-argument
 * constructor fills them at once.
 */
package com.pelrolio.judicial.entity;

public class RequestExperiencesEntity {
    private String title;
    /**
     * The paging values are strings, for example "1" and "20", not ints.
     */
    private String pageNum;
    private String pageSize;

    public RequestExperiencesEntity() {
    }

    public RequestExperiencesEntity(String title, String pageNum, String pageSize) {
        this.title = title;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
