/*
 * Holds read-only type and name strings; no code shown here ever assigns them.
 */
package com.pelrolio.communitycomponent.entity;

public class ErrorTypeEntity {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
