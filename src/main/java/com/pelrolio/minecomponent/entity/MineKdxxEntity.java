/*
 * Carries two strings across Android Parcels. writeToParcel writes wldh and then wlgsName, the
 * protected constructor reads them back in that order, and CREATOR calls that constructor.
 */
package com.pelrolio.minecomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MineKdxxEntity implements Parcelable {

    private String wldh;
    private String wlgsName;

    public String getWldh() {
        return wldh;
    }

    public void setWldh(String wldh) {
        this.wldh = wldh;
    }

    /**
     * Returns the wlgsName field, even though the accessor pair uses a different name than the
     * field.
     */
    public String getWlName() {
        return wlgsName;
    }

    public void setWlName(String wlName) {
        this.wlgsName = wlName;
    }

    public MineKdxxEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor, or the two values arrive
        // swapped.
        dest.writeString(this.wldh);
        dest.writeString(this.wlgsName);
    }

    protected MineKdxxEntity(Parcel in) {
        this.wldh = in.readString();
        this.wlgsName = in.readString();
    }

    public static final Parcelable.Creator<MineKdxxEntity> CREATOR = new Parcelable.Creator<MineKdxxEntity>() {
        @Override
        public MineKdxxEntity createFromParcel(Parcel source) {
            return new MineKdxxEntity(source);
        }

        @Override
        public MineKdxxEntity[] newArray(int size) {
            return new MineKdxxEntity[size];
        }
    };
}
