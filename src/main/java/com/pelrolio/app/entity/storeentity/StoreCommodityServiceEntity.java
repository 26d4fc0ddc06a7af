/*
 * Parcelable pair of an id and a name. The parcel constructor and writeToParcel must read and
 * write the fields in the same order, id then name. CREATOR rebuilds instances and arrays from a
 * parcel.
 */
package com.pelrolio.app.entity.storeentity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A service that comes with a shop commodity (shown as a tag beside it).
 */
public class StoreCommodityServiceEntity implements Parcelable {
    private int id;
    private String name;

    public StoreCommodityServiceEntity() {
    }

    /**
     * The reads must mirror writeToParcel exactly: an int, then a string. Reordering either side
     * shifts every later value.
     */
    protected StoreCommodityServiceEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<StoreCommodityServiceEntity> CREATOR = new Creator<StoreCommodityServiceEntity>() {
        @Override
        public StoreCommodityServiceEntity createFromParcel(Parcel source) {
            return new StoreCommodityServiceEntity(source);
        }

        @Override
        public StoreCommodityServiceEntity[] newArray(int size) {
            return new StoreCommodityServiceEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }
}
