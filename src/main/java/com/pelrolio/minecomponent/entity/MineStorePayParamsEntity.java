package com.pelrolio.minecomponent.entity;

public class MineStorePayParamsEntity {
    private String body;
    private String id;
    private String spServiceList;

    public String getBody() {
        return body;
    }

    public String getId() {
        return id;
    }

    public String getSpServiceList() {
        return spServiceList;
    }
}
