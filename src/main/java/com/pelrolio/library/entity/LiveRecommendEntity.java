package com.pelrolio.library.entity;

/**
 * A pushed recommendation of a live class: the product and how long (seconds) to show it.
 */
public class LiveRecommendEntity {

    private String productId;
    private int duration;

    public LiveRecommendEntity(String productId, int duration) {
        this.productId = productId;
        this.duration = duration;
    }

    public String getProductId() {
        return productId;
    }

    public int getDuration() {
        return duration;
    }
}
