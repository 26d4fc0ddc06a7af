/*
 * Carries five write-only strings: book name, content, page number and parent and sub ids.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestLawIdEntity {
    private String bookName;
    private String content;
    /**
     * pageNum is a string here but an int in other request classes, so callers convert it first.
     */
    private String pageNum;
    private String parentId;
    private String subId;

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
