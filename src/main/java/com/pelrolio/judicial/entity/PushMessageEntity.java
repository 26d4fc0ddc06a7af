/*
 * Flat message payload: a type, ids for message, class, question, menu, device and product,
 * content, a duration string and three activity fields. Only the activity type, image and link
 * have setters, so they can be filled or replaced after the rest is read. Type and duration stay
 * as raw strings, so any use that needs a number or a fixed value must parse or compare them.
 */
package com.pelrolio.judicial.entity;

public class PushMessageEntity {
    private String type;
    private String messageId;
    private String classId;
    private String content;
    private String questionId;
    private String menuId;
    private String loginDeviceId;
    private String productId;
    /**
     * Held as text, not a number, and no unit is fixed here.
     */
    private String duration;
    private String activityType;
    private String activityImg;
    private String activityLink;

    public String getType() {
        return type;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getClassId() {
        return classId;
    }

    public String getContent() {
        return content;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getLoginDeviceId() {
        return loginDeviceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getDuration() {
        return duration;
    }

    public String getActivityType() {
        return activityType;
    }

    /**
     * Changing the type does not clear or update the matching image and link.
     */
    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }
}
