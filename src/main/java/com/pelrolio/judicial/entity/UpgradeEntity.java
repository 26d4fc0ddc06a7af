/*
 * Read-only upgrade descriptor holding a file, a version string, an int code and remarks, plus
 * five per-vendor boolean flags. There are no setters, so all values come from outside this class.
 * An unset flag reads false and an unset code reads 0.
 */
package com.pelrolio.judicial.entity;

public class UpgradeEntity {
    private String file;
    private String version;
    private int code;
    private String remarks;
    private boolean huaweiSuccess;
    private boolean xiaomiSuccess;
    private boolean oppoSuccess;
    private boolean vivoSuccess;
    private boolean meizuSuccess;

    public String getFile() {
        return file;
    }

    public String getVersion() {
        return version;
    }

    public int getCode() {
        return code;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isHuaweiSuccess() {
        return huaweiSuccess;
    }

    public boolean isXiaomiSuccess() {
        return xiaomiSuccess;
    }

    public boolean isOppoSuccess() {
        return oppoSuccess;
    }

    public boolean isVivoSuccess() {
        return vivoSuccess;
    }

    public boolean isMeizuSuccess() {
        return meizuSuccess;
    }
}
