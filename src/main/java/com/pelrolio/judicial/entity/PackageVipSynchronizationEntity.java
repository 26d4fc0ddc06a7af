/*
 * Read-only pair of an id string and a type string.
 */
package com.pelrolio.judicial.entity;

public class PackageVipSynchronizationEntity {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
