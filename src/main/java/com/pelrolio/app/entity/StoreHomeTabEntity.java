/*
 * Serializable bean for one shop home tab, holding its id, display name and jump address. All
 * three are null until set, and being Serializable it can be put in a Bundle or an Intent extra.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * A tab of the shop home.
 */
public class StoreHomeTabEntity implements Serializable {
    private String id;
    private String name;
    private String jumpUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
