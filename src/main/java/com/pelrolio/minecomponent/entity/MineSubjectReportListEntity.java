/*
 * Read-only holder of four strings; isComment and submitTimeStr are kept as text, not as parsed
 * flags or times.
 */
package com.pelrolio.minecomponent.entity;

public class MineSubjectReportListEntity {
    private String commentUrl;
    private String isComment;
    private String submitTimeStr;
    private String uuid;

    public String getCommentUrl() {
        return commentUrl;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getSubmitTimeStr() {
        return submitTimeStr;
    }

    public String getUuid() {
        return uuid;
    }
}
