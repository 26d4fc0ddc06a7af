/*
 * Mutable holder for a single parent id, null until setParentId is called.
 */
package com.pelrolio.judicial.entity;

public class RequestHomeListEntity {
    private String parentId;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
