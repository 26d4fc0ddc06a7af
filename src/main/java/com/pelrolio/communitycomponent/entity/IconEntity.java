/*
 * Two public string fields with accessors; because the fields are public, callers can also read or
 * write them without the getters and setters.
 */
package com.pelrolio.communitycomponent.entity;

public class IconEntity {
    public String headImg;//：用户的头像
    public String showHeadImg;//：头像框

    public String getShowHeadImg() {
        return showHeadImg;
    }

    public void setShowHeadImg(String showHeadImg) {
        this.showHeadImg = showHeadImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadImg() {
        return headImg;
    }
}
