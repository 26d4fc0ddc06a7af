/*
 * Setter-only holder of a name, a system string and an int versionSort, which stays 0 until set.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestUpgradeEntity {
    private String name;
    private String system;
    private int versionSort;

    public void setName(String name) {
        this.name = name;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setVersionSort(int versionSort) {
        this.versionSort = versionSort;
    }
}
