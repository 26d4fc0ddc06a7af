/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every round trip yields an empty object.
 */
package com.pelrolio.communitycomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answered question of the old answer report, passed on inside ReportEntity.
 */
public class UserAnswerEntity implements Parcelable {

    public UserAnswerEntity() {
    }

    protected UserAnswerEntity(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates a null-filled array of the given size.
     */
    public static final Creator<UserAnswerEntity> CREATOR = new Creator<UserAnswerEntity>() {
        @Override
        public UserAnswerEntity createFromParcel(Parcel source) {
            return new UserAnswerEntity(source);
        }

        @Override
        public UserAnswerEntity[] newArray(int size) {
            return new UserAnswerEntity[size];
        }
    };
}
