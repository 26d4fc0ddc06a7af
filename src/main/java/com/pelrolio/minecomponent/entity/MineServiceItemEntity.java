/*
 * A Parcelable holder of three strings, so it can be passed between Android components in an
 * Intent or Bundle. writeToParcel writes phone, serviceId and status in that order, and the Parcel
 * constructor reads them back in the same order; the two sequences must stay in step, or values
 * land in the wrong fields. CREATOR is the factory the platform uses to rebuild single instances
 * and arrays.
 */
package com.pelrolio.minecomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MineServiceItemEntity implements Parcelable {
    private String phone;
    private String serviceId;
    private String status;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Leaves all three fields null; serviceId has no setter, so on this path it is filled only by
     * unparceling.
     */
    public MineServiceItemEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.serviceId);
        dest.writeString(this.status);
    }

    protected MineServiceItemEntity(Parcel in) {
        this.phone = in.readString();
        this.serviceId = in.readString();
        this.status = in.readString();
    }

    /**
     * The platform looks this field up by the name CREATOR, so it must stay public, static and
     * named exactly so.
     */
    public static final Creator<MineServiceItemEntity> CREATOR = new Creator<MineServiceItemEntity>() {
        @Override
        public MineServiceItemEntity createFromParcel(Parcel source) {
            return new MineServiceItemEntity(source);
        }

        @Override
        public MineServiceItemEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new MineServiceItemEntity[size];
        }
    };
}
