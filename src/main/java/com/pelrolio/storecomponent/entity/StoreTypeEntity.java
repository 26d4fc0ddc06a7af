package com.pelrolio.storecomponent.entity;

/**
 * A store category (product type): its id and name.
 */
public class StoreTypeEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
