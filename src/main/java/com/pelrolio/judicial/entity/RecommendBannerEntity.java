/*
 * Banner or product card with names, a price, an image and a details link. id, type and className
 * are writable, so an entry can be built or relabelled by hand; the other fields have getters
 * only.
 */
package com.pelrolio.judicial.entity;

public class RecommendBannerEntity {
    private String productName;
    /**
     * The price is text, so no rounding or formatting happens here.
     */
    private String productPrice;
    private String id;
    private String type;
    private String className;
    private String imgUrl;
    private String detailsLink;
    /**
     * Kept apart from productName; both exist, and neither falls back to the other.
     */
    private String name;

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailsLink() {
        return detailsLink;
    }

    public String getName() {
        return name;
    }
}
