package com.pelrolio.communitycomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A report category (one law or chapter) of the old answer report, passed on inside ReportEntity.
 */
public class CategoryEntity implements Parcelable {

    public CategoryEntity() {
    }

    protected CategoryEntity(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
}
