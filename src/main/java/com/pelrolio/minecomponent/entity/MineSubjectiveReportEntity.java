/*
 * Read-only holder of six strings, the same set as the report-list row plus courseId and title;
 * the comment flag and submit time remain unparsed text.
 */
package com.pelrolio.minecomponent.entity;

public class MineSubjectiveReportEntity {
    private String commentUrl;
    private String courseId;
    private String isComment;
    private String submitTimeStr;
    private String title;
    private String uuid;

    public String getCommentUrl() {
        return commentUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getSubmitTimeStr() {
        return submitTimeStr;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }
}
