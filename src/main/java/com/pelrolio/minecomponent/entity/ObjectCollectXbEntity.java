/*
 * Read-only holder of three strings; qtNum is text, so a caller must parse it to use it as a
 * count.
 */
package com.pelrolio.minecomponent.entity;

public class ObjectCollectXbEntity {
    private String name;
    private String qtNum;
    private String type;

    public String getName() {
        return name;
    }

    public String getQtNum() {
        return qtNum;
    }

    public String getType() {
        return type;
    }
}
