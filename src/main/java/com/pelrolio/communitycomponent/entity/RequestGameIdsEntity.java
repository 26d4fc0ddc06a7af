/*
 * Groups five string ids (lawId, sectionId, nodeId, lastGuan and lastChapter), each with a plain
 * getter and setter.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestGameIdsEntity {
    //分类id
    private String lawId;
    //章id
    private String sectionId;
    //小节id
    private String nodeId;
    /**
     * lastGuan and lastChapter are plain strings like the ids above; setters store them unchecked,
     * and both start as null.
     */
    private String lastGuan;
    private String lastChapter;

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Returns null if setLastGuan was never called.
     */
    public String getLastGuan() {
        return lastGuan;
    }

    public void setLastGuan(String lastGuan) {
        this.lastGuan = lastGuan;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }
}
