/*
 * Read-only holder of five strings: a date, an id, two flags and a title; the flags and date stay
 * unparsed text, so callers compare strings.
 */
package com.pelrolio.minecomponent.entity;

public class SubjectiveWorkEntity {
    private String homeworkDate;
    private String id;
    private String isCommentAll;
    private String isScore;
    private String title;

    public String getHomeworkDate() {
        return homeworkDate;
    }

    public String getId() {
        return id;
    }

    public String getIsCommentAll() {
        return isCommentAll;
    }

    public String getIsScore() {
        return isScore;
    }

    public String getTitle() {
        return title;
    }
}
