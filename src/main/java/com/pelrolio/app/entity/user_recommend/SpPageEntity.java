package com.pelrolio.app.entity.user_recommend;

import java.util.ArrayList;

/**
 * Wraps a list of ad-slot entries so they can be kept or passed as one object; the list is stored
 * as given.
 */
public class SpPageEntity {

    private ArrayList<RecommendAdPageEntity> pages;

    public SpPageEntity(ArrayList<RecommendAdPageEntity> pages) {
        this.pages = pages;
    }

    public ArrayList<RecommendAdPageEntity> getPages() {
        return pages;
    }

    public void setPages(ArrayList<RecommendAdPageEntity> pages) {
        this.pages = pages;
    }


}
