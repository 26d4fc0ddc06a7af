/*
 * Seven string fields with plain accessors, which the class can flatten into and rebuild from an
 * Android Parcel. writeToParcel and the protected Parcel constructor handle the fields in one
 * shared fixed order, total first and chapterId last, which differs from the order the getters
 * appear in.
 */
package com.pelrolio.communitycomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeEntity implements Parcelable {
    /**
     * Every value is kept as a String, so any numeric use needs parsing by the caller and null
     * stays possible.
     */
    private String total;
    private String point;
    private String zql;
    private String right;
    private String nl;
    private String categoryId;
    private String chapterId;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getZql() {
        return zql;
    }

    public void setZql(String zql) {
        this.zql = zql;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public KnowledgeEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        dest.writeString(this.point);
        dest.writeString(this.zql);
        dest.writeString(this.right);
        dest.writeString(this.nl);
        dest.writeString(this.categoryId);
        dest.writeString(this.chapterId);
    }

    /**
     * Seven readString calls mirror the seven writeString calls; since every field is a string, a
     * swap would not fail but would quietly put, say, the categoryId value into chapterId.
     */
    protected KnowledgeEntity(Parcel in) {
        this.total = in.readString();
        this.point = in.readString();
        this.zql = in.readString();
        this.right = in.readString();
        this.nl = in.readString();
        this.categoryId = in.readString();
        this.chapterId = in.readString();
    }

    /**
     * Required by Android under this exact name for unparceling.
     */
    public static final Creator<KnowledgeEntity> CREATOR = new Creator<KnowledgeEntity>() {
        @Override
        public KnowledgeEntity createFromParcel(Parcel source) {
            return new KnowledgeEntity(source);
        }

        @Override
        public KnowledgeEntity[] newArray(int size) {
            return new KnowledgeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
