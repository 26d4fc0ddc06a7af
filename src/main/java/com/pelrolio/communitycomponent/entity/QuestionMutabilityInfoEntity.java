/*
 * Holds four values per question: zql, ycx, a collected flag and the int doTime. The class
 * implements both Parcelable and Serializable, so it can travel in an Android Parcel or through
 * Java serialization. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so the two must change together. Android uses CREATOR to rebuild instances from a
 * Parcel.
 */
package com.pelrolio.communitycomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class QuestionMutabilityInfoEntity implements Parcelable,Serializable{
    /**
     * 正答率
     */
    private String zql;
    /**
     * 易错点
     */
    private String ycx;
    /**
     * 是否被收藏
     */
    private boolean isCollected;
    /**
     * 是否被做过
     */
    private int doTime;

    public QuestionMutabilityInfoEntity(String zql, String ycx, boolean isCollected, int doTime) {
        this.zql = zql;
        this.ycx = ycx;
        this.isCollected = isCollected;
        this.doTime = doTime;
    }

    /**
     * Leaves zql and ycx null, isCollected false and doTime 0.
     */
    public QuestionMutabilityInfoEntity() {

    }

    /**
     * Normalises zql on read and stores the result back into the field. A null becomes "0", and a
     * percentage such as "85%" becomes "0.85" (85 / 100 as a float). Text without % is returned
     * unchanged, so callers may see either form before the first call. A later call finds no % and
     * returns the stored value as it is. Text that is not a number once % is removed throws
     * NumberFormatException.
     */
    public String getZql() {
        if (zql != null){
            if (zql.contains("%")){
                zql = zql.replace("%", "");
                zql = "" + Float.valueOf(zql) / 100;
            }
        }else {
            zql = "0";
        }
        return zql;
    }

    public void setZql(String zql) {
        this.zql = zql;
    }

    public String getYcx() {
        return ycx;
    }

    public void setYcx(String ycx) {
        this.ycx = ycx;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public int getDoTime() {
        return doTime;
    }

    public void setDoTime(int doTime) {
        this.doTime = doTime;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zql);
        dest.writeString(this.ycx);
        // The boolean is written as one byte, 1 or 0; the Parcel constructor reads any non-zero
        // byte as true.
        dest.writeByte(this.isCollected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.doTime);
    }

    protected QuestionMutabilityInfoEntity(Parcel in) {
        this.zql = in.readString();
        this.ycx = in.readString();
        this.isCollected = in.readByte() != 0;
        this.doTime = in.readInt();
    }

    public static final Parcelable.Creator<QuestionMutabilityInfoEntity> CREATOR = new Parcelable.Creator<QuestionMutabilityInfoEntity>() {
        @Override
        public QuestionMutabilityInfoEntity createFromParcel(Parcel source) {
            return new QuestionMutabilityInfoEntity(source);
        }

        @Override
        public QuestionMutabilityInfoEntity[] newArray(int size) {
            return new QuestionMutabilityInfoEntity[size];
        }
    };
}
