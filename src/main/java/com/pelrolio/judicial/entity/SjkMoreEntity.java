/*
 * Read-only entry of a name, a type and a details link. No setter or constructor assigns them.
 */
package com.pelrolio.judicial.entity;

public class SjkMoreEntity {
    private String name;
    private String type;
    private String detailsLink;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDetailsLink() {
        return detailsLink;
    }
}
