/*
 * Read-only holder of five product strings; price is text, not a number, so any arithmetic needs
 * parsing by the caller.
 */
package com.pelrolio.minecomponent.entity;

public class MyCollectSubjectEntity {
    private String pic;
    private String price;
    private String productId;
    private String productName;
    private String type;

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getType() {
        return type;
    }
}
