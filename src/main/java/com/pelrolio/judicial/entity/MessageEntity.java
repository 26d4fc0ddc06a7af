/*
 * Read-only message record holding ids, a title, content and a brief introduction, an image URL,
 * activity and details links, and a creation date kept as a string. No field has a setter, so a
 * loaded message cannot be changed through this class.
 */
package com.pelrolio.judicial.entity;

public class MessageEntity {
    private String messageId;
    private String activityLink;
    private String title;
    private String content;
    private String briefIntroduce;
    private String imgUrl;
    private String detailsLink;
    private String createDate;

    public String getMessageId() {
        return messageId;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBriefIntroduce() {
        return briefIntroduce;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailsLink() {
        return detailsLink;
    }

    public String getCreateDate() {
        return createDate;
    }
}
