/*
 * Holds a value string, a bz string and a list of banner entities; only the list can be replaced
 * from outside.
 */
package com.pelrolio.judicial.entity;

import java.util.ArrayList;

public class HomeKfEntity {
    private String value;
    private String bz;
    private ArrayList<RecommendBannerEntity> dataList;

    public String getValue() {
        return value;
    }

    public String getBz() {
        return bz;
    }

    public ArrayList<RecommendBannerEntity> getDataList() {
        return dataList;
    }

    /**
     * Stores the given list reference as-is, so later edits to that list show here.
     */
    public void setDataList(ArrayList<RecommendBannerEntity> dataList) {
        this.dataList = dataList;
    }
}
