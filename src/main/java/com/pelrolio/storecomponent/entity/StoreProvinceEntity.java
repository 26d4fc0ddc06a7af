package com.pelrolio.storecomponent.entity;

/**
 * One area of the address picker: depth "1" a province, "2" a city, "3" a county; parentId names
 * the area it lies in.
 */
public class StoreProvinceEntity {
    private String id;
    private String name;
    private String parentId;
    private String depth;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getDepth() {
        return depth;
    }
}
