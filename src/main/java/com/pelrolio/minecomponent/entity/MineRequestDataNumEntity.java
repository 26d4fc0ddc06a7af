/*
 * Carries an id and a service type, both write-only strings.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestDataNumEntity {
    private String id;
    private String serviceType;

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
