/*
 * Holds one banner's id, name, type, image address and details link as strings. It has getters
 * only, so no code shown here can set these fields.
 */
package com.pelrolio.judicial.entity;

public class BannerEntity {
    private String id;
    private String name;
    private String type;
    private String imgUrl;
    private String detailsLink;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailsLink() {
        return detailsLink;
    }
}
