/*
 * Holds five strings for a list entry; content and type can be replaced in place, while id, title
 * and questionTime are read-only.
 */
package com.pelrolio.minecomponent.entity;

public class MinePackageListEntity {
    private String content;
    private String id;
    private String questionTime;
    private String title;
    private String type;

    public String getContent() {
        return content;
    }

    /**
     * Lets callers rewrite the text, e.g. to shorten it for display, without touching the other
     * fields.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
