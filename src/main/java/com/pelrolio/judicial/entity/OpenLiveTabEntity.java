/*
 * Read-only tab entry holding an id and a name.
 */
package com.pelrolio.judicial.entity;

public class OpenLiveTabEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
