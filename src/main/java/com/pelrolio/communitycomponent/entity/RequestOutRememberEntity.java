/*
 * Carries zkg and chapterIds as strings.
 */
package com.pelrolio.communitycomponent.entity;

/**
 * 考前重记页面传给后台格式
 */
public class RequestOutRememberEntity {
    private String zkg;
    private String chapterIds;//","号隔开

    public String getZkg() {
        return zkg;
    }

    public void setZkg(String zkg) {
        this.zkg = zkg;
    }

    public String getChapterIds() {
        return chapterIds;
    }

    /**
     * Stores the string exactly as given; the caller must join the ids itself, so ids 12 and 15
     * become "12,15".
     */
    public void setChapterIds(String chapterIds) {
        this.chapterIds = chapterIds;
    }
}
