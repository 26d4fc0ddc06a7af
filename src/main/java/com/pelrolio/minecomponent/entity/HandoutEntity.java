/*
 * Read-only handout record with a download URL, a material id, a title and a type, all strings
 * that stay null when absent.
 */
package com.pelrolio.minecomponent.entity;

public class HandoutEntity {
    private String downLoadUrl;
    private String materialId;
    private String title;
    private String type;

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
