/*
 * Read-only summary row holding id, chapterName, qtContent, a long updateDate and a readFlag
 * string; updateDate reads 0 if it is never filled.
 */
package com.pelrolio.communitycomponent.entity;

public class MyReplayEntity {
    private String id;
    private String chapterName;
    private String qtContent;
    private long updateDate;
    private String readFlag;

    public String getId() {
        return id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getQtContent() {
        return qtContent;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public String getReadFlag() {
        return readFlag;
    }
}
