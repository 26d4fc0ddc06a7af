/*
 * Describes one menu entry: its display name and type, where it jumps along with a separate params
 * string, and the free, sparta and isShowTip markers. It has only the implicit no-arg constructor,
 * so the strings start null, the booleans false and isShowTip 0 until they are set.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * A menu entry (king-kong area): name, type and where it jumps.
 */
public class PublicPermissionEntity implements Serializable {
    private String id;
    private String code;
    private String name;
    private String type;
    private String jumpUrl;
    /**
     * params is kept as one opaque string beside jumpUrl; any parsing of it is up to the reader,
     * not this class.
     */
    private String params;
    private String zkg;
    private boolean free;
    private boolean sparta;
    /**
     * This is an int rather than a boolean, so readers test it against numbers; the values it may
     * take are not defined in this class.
     */
    private int isShowTip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getZkg() {
        return zkg;
    }

    public void setZkg(String zkg) {
        this.zkg = zkg;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isSparta() {
        return sparta;
    }

    public void setSparta(boolean sparta) {
        this.sparta = sparta;
    }

    public int getIsShowTip() {
        return isShowTip;
    }

    public void setIsShowTip(int isShowTip) {
        this.isShowTip = isShowTip;
    }
}
