/*
 * Read-only notice with an id, a title and an int count that reads 0 when unset.
 */
package com.pelrolio.judicial.entity;

public class NoticeDialogEntity {
    private String id;
    private String title;
    private int noticeNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getNoticeNum() {
        return noticeNum;
    }
}
