/*
 * Holds zkg, id and three material or chapter id strings, each with a plain getter and setter.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestQuestionDataEntity {
    private String zkg;
    private String id;
    /**
     * materialIds and materialId sit side by side: one holds a comma-joined string and the other a
     * single id, for example "7,9" versus "7"; nothing here keeps the two consistent.
     */
    private String materialIds;//","号隔开
    private String materialId;
    private String chapterIds;//","号隔开
    public String getZkg() {
        return zkg;
    }

    public void setZkg(String zkg) {
        this.zkg = zkg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialIds() {
        return materialIds;
    }

    public void setMaterialIds(String materialIds) {
        this.materialIds = materialIds;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getChapterIds() {
        return chapterIds;
    }

    public void setChapterIds(String chapterIds) {
        this.chapterIds = chapterIds;
    }
}
