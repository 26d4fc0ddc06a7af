package com.pelrolio.minecomponent.entity;

public class MineRequestDataNumEntity {
    private String downLoadUrl;
    private String filePath;
    private String finish;
    private String id;
    private String serviceType;

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
