/*
 * Read-only set of three URL strings: imageUrl plus two link URLs, youzanUrl and prodUrl.
 */
package com.pelrolio.communitycomponent.entity;

public class QuestionAdEntity {
    private String imageUrl;
    private String youzanUrl;
    private String prodUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getYouzanUrl() {
        return youzanUrl;
    }

    public String getProdUrl() {
        return prodUrl;
    }
}
