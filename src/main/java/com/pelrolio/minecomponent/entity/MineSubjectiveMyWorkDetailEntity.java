/*
 * Read-only holder of seven strings, among them the answer, the comment, the content and the
 * user's answer. With no setters, all stay null unless filled elsewhere; isComment is a string, so
 * callers compare text rather than a boolean.
 */
package com.pelrolio.minecomponent.entity;

public class MineSubjectiveMyWorkDetailEntity {
    private String answer;
    private String comment;
    private String content;
    private String id;
    private String isComment;
    private String materialContent;
    private String userAnswer;

    public String getAnswer() {
        return answer;
    }

    public String getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public String getUserAnswer() {
        return userAnswer;
    }
}
