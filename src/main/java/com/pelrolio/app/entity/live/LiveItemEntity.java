/*
 * Holds one live-session record as thirteen String fields with plain accessors and makes it
 * Parcelable so it can be carried inside an Android Parcel. writeToParcel flattens the fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Nothing is validated or derived, and every field stays null until a setter or the parcel
 * fills it.
 */
package com.pelrolio.app.entity.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No field has a default other than null, so a freshly built instance parcels thirteen nulls;
 * Parcel.writeString and readString carry each null through unchanged.
 */
public class LiveItemEntity implements Parcelable{

    private String wangpan;
    private String id;
    private String startDate;
    private String title;
    private String liveLink;
    private String briefIntroduce;
    private String weipan;
    private String showImg;
    private String endDate;
    private String backLink;
    private String createDate;
    private String teacherName;
    private String contentIntroduce;

    public String getWangpan() {
        return wangpan;
    }

    public void setWangpan(String wangpan) {
        this.wangpan = wangpan;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveLink() {
        return liveLink;
    }

    public void setLiveLink(String liveLink) {
        this.liveLink = liveLink;
    }

    public String getBriefIntroduce() {
        return briefIntroduce;
    }

    public void setBriefIntroduce(String briefIntroduce) {
        this.briefIntroduce = briefIntroduce;
    }

    public String getWeipan() {
        return weipan;
    }

    public void setWeipan(String weipan) {
        this.weipan = weipan;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBackLink() {
        return backLink;
    }

    public void setBackLink(String backLink) {
        this.backLink = backLink;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getContentIntroduce() {
        return contentIntroduce;
    }

    public void setContentIntroduce(String contentIntroduce) {
        this.contentIntroduce = contentIntroduce;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, so the parcel needs no
        // special contents flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format, because a Parcel stores no field names. The Parcel
        // constructor reads in exactly this sequence, so a field added, removed or moved here must
        // change there at the same position, or every later string shifts into the wrong field.
        // For example, swapping title and liveLink only here would make the reader put the link
        // into title.
        dest.writeString(this.wangpan);
        dest.writeString(this.id);
        dest.writeString(this.startDate);
        dest.writeString(this.title);
        dest.writeString(this.liveLink);
        dest.writeString(this.briefIntroduce);
        dest.writeString(this.weipan);
        dest.writeString(this.showImg);
        dest.writeString(this.endDate);
        dest.writeString(this.backLink);
        dest.writeString(this.createDate);
        dest.writeString(this.teacherName);
        dest.writeString(this.contentIntroduce);
    }

    /**
     * Leaves every field null so the entity can be filled afterwards through its setters.
     */
    public LiveItemEntity() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. It is protected, so outside
     * code goes through CREATOR while subclasses can still chain to it.
     */
    protected LiveItemEntity(Parcel in) {
        this.wangpan = in.readString();
        this.id = in.readString();
        this.startDate = in.readString();
        this.title = in.readString();
        this.liveLink = in.readString();
        this.briefIntroduce = in.readString();
        this.weipan = in.readString();
        this.showImg = in.readString();
        this.endDate = in.readString();
        this.backLink = in.readString();
        this.createDate = in.readString();
        this.teacherName = in.readString();
        this.contentIntroduce = in.readString();
    }

    /**
     * Android looks up this public static final field by its name when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray returns a typed array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<LiveItemEntity> CREATOR = new Parcelable.Creator<LiveItemEntity>() {
        @Override
        public LiveItemEntity createFromParcel(Parcel source) {
            return new LiveItemEntity(source);
        }

        @Override
        public LiveItemEntity[] newArray(int size) {
            return new LiveItemEntity[size];
        }
    };
}
