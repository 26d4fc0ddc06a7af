package com.pelrolio.communitycomponent.dbEntity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class NotificationEntity extends BaseModel {
    private String id;
    private String title;
    private long createDate;
    private String brief;
    private String isRead;
    private String spare;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getBrief() {
        return brief;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getSpare() {
        return spare;
    }
}
