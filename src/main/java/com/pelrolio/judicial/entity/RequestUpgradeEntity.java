/*
 * Request body pairing a name and a system string with an integer versionSort, all mutable through
 * accessors.
 */
package com.pelrolio.judicial.entity;

public class RequestUpgradeEntity {
    private String name;
    private String system;
    /**
     * This is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int versionSort;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public int getVersionSort() {
        return versionSort;
    }

    public void setVersionSort(int versionSort) {
        this.versionSort = versionSort;
    }
}
