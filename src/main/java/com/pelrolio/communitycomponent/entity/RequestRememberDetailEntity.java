/*
 * Holds zkg, lawId and chapterId as strings.
 */
package com.pelrolio.communitycomponent.entity;

/**
 * 背题页面传给后台格式
 */
public class RequestRememberDetailEntity {
    private String zkg;
    private String lawId;
    private String chapterId;

    /**
     * The only constructor takes all three values, so there is no no-arg form; setters can still
     * replace each value afterwards.
     */
    public RequestRememberDetailEntity(String zkg, String lawId, String chapterId) {
        this.zkg = zkg;
        this.lawId = lawId;
        this.chapterId = chapterId;
    }

    /**
     * Getters return whatever the constructor or the latest setter stored.
     */
    public String getZkg() {
        return zkg;
    }

    public void setZkg(String zkg) {
        this.zkg = zkg;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
