/*
 * Read-only package card with type, name, image and details link, plus a param string. Price is a
 * string, so no numeric rounding happens here.
 */
package com.pelrolio.judicial.entity;

public class HomePackageEntity {
    private String type;
    private String name;
    private String price;
    private String imgUrl;
    private String detailsLink;
    private String param;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailsLink() {
        return detailsLink;
    }

    public String getParam() {
        return param;
    }
}
