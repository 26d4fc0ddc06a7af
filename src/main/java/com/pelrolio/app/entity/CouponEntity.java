/*
 * Holds one coupon as five strings, each null until set. Because it is Serializable, it can be
 * passed whole between screens in an Intent or Bundle extra.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * A shop coupon; isSelected "1" marks the chosen one.
 */
public class CouponEntity implements Serializable {
    private String id;
    private String name;
    private String type;
    /**
     * productIds is a single string, not a list; nothing here splits it into separate ids.
     */
    private String productIds;
    private String isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
