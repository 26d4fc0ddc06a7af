/*
 * Describes one prize with ids, an image URL, a name, an integrals string and int counts and type;
 * id, imageUrl and prizeName can be replaced.
 */
package com.pelrolio.minecomponent.entity;

public class MinePrizeEntity {
    private String couponId;
    private String id;
    private String imageUrl;
    /**
     * A string here, unlike the Long in the draw-item class, so values taken from both need
     * converting before comparison.
     */
    private String integrals;
    private String prizeName;
    /**
     * A primitive int, like spNum, so missing counts read as 0.
     */
    private int spChangeNum;
    private int spNum;
    private int type;

    public String getCouponId() {
        return couponId;
    }

    public String getId() {
        return id;
    }

    /**
     * The setters on id, imageUrl and prizeName let callers build or adjust a prize entry by hand,
     * e.g. as a placeholder slot.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntegrals() {
        return integrals;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getSpChangeNum() {
        return spChangeNum;
    }

    public int getSpNum() {
        return spNum;
    }

    public int getType() {
        return type;
    }
}
