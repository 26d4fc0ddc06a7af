package com.pelrolio.storecomponent.entity;

import com.pelrolio.app.entity.WebInfoEntity;

import java.util.ArrayList;

/**
 * The store's categories with its broadcast (null when that could not be loaded).
 */
public class StoreTypeAndWebEntity {
    private final ArrayList<StoreTypeEntity> types;
    private final WebInfoEntity webInfo;

    public StoreTypeAndWebEntity(ArrayList<StoreTypeEntity> types, WebInfoEntity webInfo) {
        this.types = types;
        this.webInfo = webInfo;
    }

    public ArrayList<StoreTypeEntity> getTypes() {
        return types;
    }

    public WebInfoEntity getWebInfo() {
        return webInfo;
    }
}
