package com.pelrolio.minecomponent.entity;

public class MineRequestIdEntity {
    private String endTime;
    private String loadImage;
    private String name;
    private String ncName;
    private String startTime;
    private String system;
    private String userId;
    private String versionSort;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLoadImage() {
        return loadImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNcName() {
        return ncName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersionSort(String versionSort) {
        this.versionSort = versionSort;
    }
}
