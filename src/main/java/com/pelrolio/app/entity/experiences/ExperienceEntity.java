package com.pelrolio.app.entity.experiences;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * An experience article; only its id and the browsed/liked flags are stored (experiences_table).
 */
@Entity(tableName = "experiences_table")
public class ExperienceEntity implements Serializable {
    @NonNull
    @PrimaryKey
    private String id;
    private boolean isBrowse;
    private boolean isZan;
    @Ignore
    private String title;
    @Ignore
    private String createDate;
    @Ignore
    private String detailsLink;
    @Ignore
    private int praiseNum;
    @Ignore
    private int readNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isBrowse() {
        return isBrowse;
    }

    public void setBrowse(boolean isBrowse) {
        this.isBrowse = isBrowse;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean isZan) {
        this.isZan = isZan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDetailsLink() {
        return detailsLink;
    }

    public void setDetailsLink(String detailsLink) {
        this.detailsLink = detailsLink;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }
}
