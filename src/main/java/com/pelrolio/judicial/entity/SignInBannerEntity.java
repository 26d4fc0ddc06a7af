/*
 * Read-only banner record holding a name, an image URL, a details link and a type. It has no
 * setters and no constructor, so nothing in this class assigns its fields.
 */
package com.pelrolio.judicial.entity;

public class SignInBannerEntity {
    private String name;
    private String imgUrl;
    private String detailsLink;
    private String type;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailsLink() {
        return detailsLink;
    }

    public String getType() {
        return type;
    }
}
