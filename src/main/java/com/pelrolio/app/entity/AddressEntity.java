/*
 * Carries one address between screens through a Parcel. writeToParcel writes the eleven fields in
 * declaration order, and the protected constructor reads them back in that same order; CREATOR
 * calls that constructor when Android rebuilds the object. The two flags stay strings rather than
 * booleans, so callers compare them against "1". A new field must go in at the same position in
 * both writeToParcel and the Parcel constructor.
 */
package com.pelrolio.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the shop. isDefault and isSelected are "1" when set.
 */
public class AddressEntity implements Parcelable {
    private String id;
    private String name;
    private String phone;
    private String fixPhone;
    /**
     * These three ids are boxed Integers, so a missing region id stays null instead of becoming 0.
     * That is why the parcel code uses writeValue and readValue for them.
     */
    private Integer provinceId;
    private Integer cityId;
    private Integer countyId;
    private String address;
    private String receiverAddress;
    private String isDefault;
    private String isSelected;

    /**
     * Empty constructor for building an address field by field through the setters.
     */
    public AddressEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel carries no field names, so one
     * swapped line would shift every later value into the wrong field.
     */
    protected AddressEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.fixPhone = in.readString();
        // readValue returns whatever writeValue stored, null included, so the cast keeps a missing
        // id as null.
        this.provinceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.address = in.readString();
        this.receiverAddress = in.readString();
        this.isDefault = in.readString();
        this.isSelected = in.readString();
    }

    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            return new AddressEntity(source);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.fixPhone);
        // writeValue tags the value with its type, which lets a null Integer make the round trip;
        // writeInt would throw on null when unboxing.
        dest.writeValue(this.provinceId);
        dest.writeValue(this.cityId);
        dest.writeValue(this.countyId);
        dest.writeString(this.address);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.isDefault);
        dest.writeString(this.isSelected);
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFixPhone() {
        return fixPhone;
    }

    public void setFixPhone(String fixPhone) {
        this.fixPhone = fixPhone;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getCountyId() {
        return countyId;
    }

    public void setCountyId(Integer countyId) {
        this.countyId = countyId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
