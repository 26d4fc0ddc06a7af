/*
 * Read-only pair of an id and a tab label, both strings with no setters.
 */
package com.pelrolio.judicial.entity;

public class ExperiencesTypesEntity {
    private String id;
    private String tab;

    public String getId() {
        return id;
    }

    public String getTab() {
        return tab;
    }
}
