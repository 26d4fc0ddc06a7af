/*
 * Mutable holder of content text, an icon string and an int type, each readable and writable; type
 * defaults to 0 and the strings to null until set.
 */
package com.pelrolio.minecomponent.entity;

public class MineSuggestEntity {
    private String content;
    private String icon;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
