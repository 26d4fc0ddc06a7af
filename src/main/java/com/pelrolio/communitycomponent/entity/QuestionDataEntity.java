/*
 * Read-only question record: className, id, content, two image URLs, and flags for inRememberBook
 * and textMode.
 */
package com.pelrolio.communitycomponent.entity;

public class QuestionDataEntity {
    private String className;
    private boolean inRememberBook;
    private String id;
    /**
     * Write-only: setIsCollect stores this string, but nothing here reads it back.
     */
    private String isCollect;
    private String imageUrl;
    private String imageUrl2;
    private String content;
    /**
     * A primitive boolean, so it reads false when the data never sets it.
     */
    private boolean textMode;

    public String getClassName() {
        return className;
    }

    public boolean isInRememberBook() {
        return inRememberBook;
    }

    public String getId() {
        return id;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public String getContent() {
        return content;
    }

    public boolean isTextMode() {
        return textMode;
    }
}
