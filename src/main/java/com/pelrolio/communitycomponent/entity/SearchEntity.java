package com.pelrolio.communitycomponent.entity;

public class SearchEntity {
    private String qtType;
    private String id;
    private String isCollected;

    public String getQtType() {
        return qtType;
    }

    public String getId() {
        return id;
    }

    public String getIsCollected() {
        return isCollected;
    }
}
