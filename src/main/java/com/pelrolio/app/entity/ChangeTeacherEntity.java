/*
 * Describes one teacher with ten string fields, and can move between screens two ways. As
 * Serializable it goes through Java serialization. As Parcelable, writeToParcel and the Parcel
 * constructor move the same ten strings in one fixed order, and CREATOR rebuilds instances. A new
 * field needs a line in writeToParcel and a line at the same position in the Parcel constructor.
 */
package com.pelrolio.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A teacher that a student can switch to.
 */
public class ChangeTeacherEntity implements Serializable, Parcelable {
    private String id;
    private String name;
    private String image;
    private String lawName;
    private String level;
    private String introduce;
    private String description;
    private String studentValuate;
    /**
     * video and videoImg are stored as the strings given; nothing here loads or checks them.
     */
    private String video;
    private String videoImg;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStudentValuate() {
        return studentValuate;
    }

    public void setStudentValuate(String studentValuate) {
        this.studentValuate = studentValuate;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }
    /**
     * No-argument constructor for filling the object through setters, since the Parcel constructor
     * is protected.
     */
    public ChangeTeacherEntity() {
    }

    /**
     * Field order here mirrors writeToParcel exactly. A Parcel has no names, so reading level
     * before lawName would swap their values. readString returns null for a string that was
     * written as null.
     */
    protected ChangeTeacherEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        lawName = in.readString();
        level = in.readString();
        introduce = in.readString();
        description = in.readString();
        studentValuate = in.readString();
        video = in.readString();
        videoImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(lawName);
        dest.writeString(level);
        dest.writeString(introduce);
        dest.writeString(description);
        dest.writeString(studentValuate);
        dest.writeString(video);
        dest.writeString(videoImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this object only because it is public, static, final and named CREATOR when
     * unparcelling. newArray serves typed array reads.
     */
    public static final Creator<ChangeTeacherEntity> CREATOR = new Creator<ChangeTeacherEntity>() {
        @Override
        public ChangeTeacherEntity createFromParcel(Parcel in) {
            return new ChangeTeacherEntity(in);
        }

        @Override
        public ChangeTeacherEntity[] newArray(int size) {
            return new ChangeTeacherEntity[size];
        }
    };
}
