/*
 * Holds one section item's strings, durations, counts, two list positions and a selected flag, and
 * is Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor mirror each other field for field, including the positions and the selected flag.
 */
package com.pelrolio.mediacomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaSectionItemEntity implements Parcelable {

    private String audio;
    private int audioTime;
    private String classId;
    private int commentNum;

    /**
     * Two independent int positions, both 0 by default; nothing in this class checks them against
     * any list size.
     */
    private int positionInViewpager;
    private int positionInFragmentList;

    /**
     * day is a String here, while DayListBean keeps day as an int.
     */
    private String day;
    private String id;
    private String introduce;
    private String name;
    private String placeHolder;

    private String video;
    private int videoTime;
    private boolean isSelected;

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public int getPositionInViewpager() {
        return positionInViewpager;
    }

    public void setPositionInViewpager(int positionInViewpager) {
        this.positionInViewpager = positionInViewpager;
    }

    public int getPositionInFragmentList() {
        return positionInFragmentList;
    }

    public void setPositionInFragmentList(int positionInFragmentList) {
        this.positionInFragmentList = positionInFragmentList;
    }

    /**
     * The no-arg constructor leaves strings null, ints 0 and isSelected false until the setters
     * run.
     */
    public MediaSectionItemEntity() {
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MediaSectionItemEntity> CREATOR = new Parcelable.Creator<MediaSectionItemEntity>() {
        @Override
        public MediaSectionItemEntity createFromParcel(Parcel source) {
            return new MediaSectionItemEntity(source);
        }

        @Override
        public MediaSectionItemEntity[] newArray(int size) {
            return new MediaSectionItemEntity[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen fields in a fixed order that the Parcel constructor reads back; adding or
     * moving a field must be done the same way in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.audio);
        dest.writeInt(this.audioTime);
        dest.writeString(this.classId);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.positionInViewpager);
        dest.writeInt(this.positionInFragmentList);
        dest.writeString(this.day);
        dest.writeString(this.id);
        dest.writeString(this.introduce);
        dest.writeString(this.name);
        dest.writeString(this.placeHolder);
        dest.writeString(this.video);
        dest.writeInt(this.videoTime);
        // isSelected goes out as byte 1 for true or 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the same fourteen fields in write order; a mismatch would shift each later value, for
     * example reading an int where a string was written.
     */
    protected MediaSectionItemEntity(Parcel in) {
        this.audio = in.readString();
        this.audioTime = in.readInt();
        this.classId = in.readString();
        this.commentNum = in.readInt();
        this.positionInViewpager = in.readInt();
        this.positionInFragmentList = in.readInt();
        this.day = in.readString();
        this.id = in.readString();
        this.introduce = in.readString();
        this.name = in.readString();
        this.placeHolder = in.readString();
        this.video = in.readString();
        this.videoTime = in.readInt();
        // Any nonzero byte maps back to true.
        this.isSelected = in.readByte() != 0;
    }
}
