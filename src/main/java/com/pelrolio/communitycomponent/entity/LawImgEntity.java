/*
 * Holds three strings with plain accessors; createDate is a String, so no date parsing or format
 * check happens here.
 */
package com.pelrolio.communitycomponent.entity;

public class LawImgEntity {

    private String createDate;
    private String zgtId;
    /**
     * Kept as given; nothing here resolves or checks the path.
     */
    private String filePath;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getZgtId() {
        return zgtId;
    }

    public void setZgtId(String zgtId) {
        this.zgtId = zgtId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
