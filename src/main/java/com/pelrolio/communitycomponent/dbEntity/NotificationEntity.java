/*
 * A BaseModel record of six fields with plain getters and setters: the Strings id, title, brief,
 * isRead and spare, and a long createDate.
 */
package com.pelrolio.communitycomponent.dbEntity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class NotificationEntity extends BaseModel {
    private String id;
    private String title;
    /**
     * A long, so values above the int maximum of 2147483647 are kept whole; an unset value reads
     * as 0.
     */
    private long createDate;
    private String brief;
    /**
     * A String, not a boolean, so the read state is whatever text callers set, and it stays null
     * until set.
     */
    private String isRead;
    private String spare;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getSpare() {
        return spare;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }
}
