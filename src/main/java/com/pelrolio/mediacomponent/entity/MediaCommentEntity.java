/*
 * Read-only holder for one comment: author nickname and head image, like count, creation date as
 * text and content, plus the replied-to author and text for a reply. Every field has only a
 * getter.
 */
package com.pelrolio.mediacomponent.entity;

/**
 * A comment; commentNcName and commentContent are set when it replies to another one.
 */
public class MediaCommentEntity {
    private String id;
    private String ncName;
    private String headImage;
    private int praiseNum;
    private String createDate;
    private String content;
    private String commentNcName;
    private String commentContent;

    public String getId() {
        return id;
    }

    public String getNcName() {
        return ncName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getCommentNcName() {
        return commentNcName;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
