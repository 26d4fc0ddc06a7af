/*
 * Read-only holder of an int code plus file, remarks and version strings; the version is text, so
 * any comparison happens outside this class.
 */
package com.pelrolio.minecomponent.entity;

public class MineUpgradeEntity {
    private int code;
    private String file;
    private String remarks;
    private String version;

    public int getCode() {
        return code;
    }

    public String getFile() {
        return file;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVersion() {
        return version;
    }
}
