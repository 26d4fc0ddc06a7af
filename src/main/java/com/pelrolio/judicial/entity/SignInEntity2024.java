/*
 * Pairs one SignInDataEntity with a list of sign-in banner entities. Each is stored by reference
 * and stays null until its setter runs.
 */
package com.pelrolio.judicial.entity;

import java.util.ArrayList;

public class SignInEntity2024 {
    private SignInDataEntity dataEntity;
    private ArrayList<SignInBannerEntity> banners;

    public SignInDataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(SignInDataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public ArrayList<SignInBannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<SignInBannerEntity> banners) {
        this.banners = banners;
    }
}
