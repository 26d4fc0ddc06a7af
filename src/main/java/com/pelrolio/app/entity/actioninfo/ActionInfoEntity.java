/*
 * Entity stored in Room's actioninfo_table that can also be passed between components as a
 * Parcelable. Only id, isBrowse and isZan are columns; the other fields are marked Ignore and
 * exist only in memory and in parcels. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order.
 */
package com.pelrolio.app.entity.actioninfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "actioninfo_table")
public class ActionInfoEntity implements Parcelable {

    /**
     * Room needs a non-null primary key, so setId must never receive null.
     */
    @NonNull
    @PrimaryKey()
    private String id;

    private boolean isBrowse;
    /**
     * Defaults to false for a new instance; the Parcel constructor overwrites it.
     */
    private boolean isZan = false;//是否赞过

    /**
     * Not stored by Room, so after a load from the database these fields hold null or 0 until set
     * again.
     */
    @Ignore
    private String createDate;
    @Ignore
    private String detailsLink;
    @Ignore
    private String title;
    @Ignore
    private int praiseNum;//赞的次数
    @Ignore
    private int readNum;// 浏览量

    public ActionInfoEntity() {
    }

    /**
     * Reads in the exact order writeToParcel writes: id, two flag bytes, three strings, two ints.
     * A change to one method must be copied to the other, or every later field is read from the
     * wrong slot.
     */
    protected ActionInfoEntity(Parcel in) {
        id = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        isBrowse = in.readByte() != 0;
        isZan = in.readByte() != 0;
        createDate = in.readString();
        detailsLink = in.readString();
        title = in.readString();
        praiseNum = in.readInt();
        readNum = in.readInt();
    }

    public static final Creator<ActionInfoEntity> CREATOR = new Creator<ActionInfoEntity>() {
        @Override
        public ActionInfoEntity createFromParcel(Parcel in) {
            return new ActionInfoEntity(in);
        }

        @Override
        public ActionInfoEntity[] newArray(int size) {
            return new ActionInfoEntity[size];
        }
    };

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public boolean isBrowse() {
        return isBrowse;
    }

    public void setBrowse(boolean browse) {
        isBrowse = browse;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (isBrowse ? 1 : 0));
        dest.writeByte((byte) (isZan ? 1 : 0));
        dest.writeString(createDate);
        dest.writeString(detailsLink);
        dest.writeString(title);
        dest.writeInt(praiseNum);
        dest.writeInt(readNum);
    }

    @Override
    public String toString() {
        return "ActionInfoEntity{" +
                "id='" + id + '\'' +
                ", isBrowse=" + isBrowse +
                ", isZan=" + isZan +
                ", createDate='" + createDate + '\'' +
                ", detailsLink='" + detailsLink + '\'' +
                ", title='" + title + '\'' +
                ", praiseNum=" + praiseNum +
                ", readNum=" + readNum +
                '}';
    }
}
