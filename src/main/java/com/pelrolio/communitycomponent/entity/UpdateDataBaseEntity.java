package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class UpdateDataBaseEntity {
    private String updateTime;
    private List kgt;
    private List zgt;
    private List ft;

    public String getUpdateTime() {
        return updateTime;
    }

    public List getKgt() {
        return kgt;
    }

    public List getZgt() {
        return zgt;
    }

    public List getFt() {
        return ft;
    }
}
