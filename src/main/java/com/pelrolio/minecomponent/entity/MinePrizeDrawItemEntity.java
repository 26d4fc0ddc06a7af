/*
 * Describes one draw slot with an int id and type, a prize name, an image URL and an integrals
 * amount.
 */
package com.pelrolio.minecomponent.entity;

public class MinePrizeDrawItemEntity {
    private int id;
    private String ifPrizeId;
    private String imageUrl;
    /**
     * A boxed Long, so it can be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long integrals;
    private String prizeName;
    private int type;

    public int getId() {
        return id;
    }

    public String getIfPrizeId() {
        return ifPrizeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getIntegrals() {
        return integrals;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getType() {
        return type;
    }
}
