/*
 * Serves both as a Room row and as a Parcelable. The Parcel constructor and writeToParcel move all
 * eight fields in one fixed order. The @Ignore fields never reach the database, so an instance
 * loaded by Room has title, createDate and detailsLink null and both counts 0 until they are set
 * from another source.
 */
package com.pelrolio.app.entity.experiences;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * An experience article; only its id and the browsed/liked flags are stored (experiences_table).
 */
@Entity(tableName = "experiences_table")
public class ExperienceEntity implements Parcelable {
    /**
     * Room needs this primary key to be non-null, and no two rows can share an id.
     */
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

    /**
     * Public no-arg constructor for Room and for callers, which then fill the fields through the
     * setters.
     */
    public ExperienceEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, two flag bytes, three strings, then two
     * ints. Changing either side alone shifts every later field.
     */
    protected ExperienceEntity(Parcel in) {
        id = in.readString();
        // Each boolean travels as one byte written as 1 or 0, and any non-zero byte reads back as
        // true.
        isBrowse = in.readByte() != 0;
        isZan = in.readByte() != 0;
        title = in.readString();
        createDate = in.readString();
        detailsLink = in.readString();
        praiseNum = in.readInt();
        readNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (isBrowse ? 1 : 0));
        dest.writeByte((byte) (isZan ? 1 : 0));
        dest.writeString(title);
        dest.writeString(createDate);
        dest.writeString(detailsLink);
        dest.writeInt(praiseNum);
        dest.writeInt(readNum);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray supplies typed arrays of them.
     */
    public static final Creator<ExperienceEntity> CREATOR = new Creator<ExperienceEntity>() {
        @Override
        public ExperienceEntity createFromParcel(Parcel in) {
            return new ExperienceEntity(in);
        }

        @Override
        public ExperienceEntity[] newArray(int size) {
            return new ExperienceEntity[size];
        }
    };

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
