/*
 * Holds a boxed Long updateTime, which may be null, and three string lists kgt, zgt and ft, each
 * returned as the stored list itself.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class UpdateDataBaseEntity {
    private Long updateTime;
    private List<String> kgt;
    private List<String> zgt;
    private List<String> ft;

    public Long getUpdateTime() {
        return updateTime;
    }

    public List<String> getKgt() {
        return kgt;
    }

    public List<String> getZgt() {
        return zgt;
    }

    public List<String> getFt() {
        return ft;
    }
}
