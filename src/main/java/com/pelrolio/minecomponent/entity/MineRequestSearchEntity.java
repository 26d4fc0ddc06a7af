/*
 * Bundles a search text, a service type and paging numbers, set only through the constructor; its
 * first argument is serviceType, not content.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestSearchEntity {
    private String content;
    private int pageNum;
    private int pageSize;
    private String serviceType;


    public MineRequestSearchEntity(String serviceType, String content, int pageNum, int pageSize) {
        this.serviceType = serviceType;
        this.content = content;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
