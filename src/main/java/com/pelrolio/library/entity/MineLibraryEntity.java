/*
 * Implements both Serializable and Parcelable, so one filter item can be put into an Intent or
 * Bundle either way. The Parcel constructor and writeToParcel must handle the seven fields in the
 * same order, and a new field has to be added at the same position in both.
 */
package com.pelrolio.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A law subject or class a list can be filtered by: its ids, display name and whether it is the
 * selected filter.
 */
public class MineLibraryEntity implements Serializable, Parcelable {

    private String id;
    private String name;
    private String lawId;
    private String teacherId;
    private String onlineId;
    private String qId;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(String onlineId) {
        this.onlineId = onlineId;
    }

    public String getQId() {
        return qId;
    }

    public void setQId(String qId) {
        this.qId = qId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    /**
     * Needed for building an item and filling it through the setters, since declaring the Parcel
     * constructor removes the implicit no-argument one.
     */
    public MineLibraryEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, lawId, teacherId, onlineId, qId,
     * then the flag byte. Any mismatch shifts every later field.
     */
    protected MineLibraryEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        lawId = in.readString();
        teacherId = in.readString();
        onlineId = in.readString();
        qId = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(lawId);
        dest.writeString(teacherId);
        dest.writeString(onlineId);
        dest.writeString(qId);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR to rebuild instances; newArray
     * serves typed array creation.
     */
    public static final Creator<MineLibraryEntity> CREATOR = new Creator<MineLibraryEntity>() {
        @Override
        public MineLibraryEntity createFromParcel(Parcel in) {
            return new MineLibraryEntity(in);
        }

        @Override
        public MineLibraryEntity[] newArray(int size) {
            return new MineLibraryEntity[size];
        }
    };
}
