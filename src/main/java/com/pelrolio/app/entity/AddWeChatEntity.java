/*
 * Plain holder of the prompt's three strings, each null until set and never checked or converted
 * here. Because it is Serializable, a whole instance can travel in an Intent or Bundle extra.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * Add-WeChat prompt (api/sys/jump/regAddQy): the picture to show and where a tap leads.
 */
public class AddWeChatEntity implements Serializable {
    private String showLink;
    private String jumpType;
    private String jumpLink;

    public String getShowLink() {
        return showLink;
    }

    public void setShowLink(String showLink) {
        this.showLink = showLink;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }
}
