package com.pelrolio.judicial.entity;

import java.util.ArrayList;

public class BannerListEntity {
    /**
     * May be null if it was never assigned.
     */
    private ArrayList<BannerEntity> carouselList;

    public ArrayList<BannerEntity> getCarouselList() {
        return carouselList;
    }
}
