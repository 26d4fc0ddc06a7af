/*
 * Read-only record of an error message, a name, a product id, a product type and a type string,
 * each null unless set by reflection.
 */
package com.pelrolio.minecomponent.entity;

public class MineActivationCodeEntity {
    private String errorMessage;
    private String name;
    private String productId;
    private String productType;
    private String type;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getType() {
        return type;
    }
}
