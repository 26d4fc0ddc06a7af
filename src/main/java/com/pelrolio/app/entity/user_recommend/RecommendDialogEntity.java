/*
 * Holds a dialog's display settings (text, type and link to show) and where tapping it jumps, as a
 * jump type and link. It has only getters and setters with no defaults, so every field stays null
 * until it is set.
 */
package com.pelrolio.app.entity.user_recommend;

public class RecommendDialogEntity {
    private String jumpType;
    private String showText;
    private String showType;
    private String jumpLink;
    private String showLink;

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public String getShowLink() {
        return showLink;
    }

    public void setShowLink(String showLink) {
        this.showLink = showLink;
    }
}
