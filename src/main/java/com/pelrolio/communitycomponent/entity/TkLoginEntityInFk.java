/*
 * Holds a user's id, showNickName, showHeadImg, mobile and regSystem as strings, readable through
 * getters but with no setters or constructor arguments to fill them.
 */
package com.pelrolio.communitycomponent.entity;

public class TkLoginEntityInFk {
    private String id;
    private String showNickName;
    private String showHeadImg;
    private String mobile;
    private String regSystem;

    public String getId() {
        return id;
    }

    public String getShowNickName() {
        return showNickName;
    }

    public String getShowHeadImg() {
        return showHeadImg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegSystem() {
        return regSystem;
    }
}
