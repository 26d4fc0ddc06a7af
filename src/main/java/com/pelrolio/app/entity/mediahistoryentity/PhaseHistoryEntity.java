/*
 * Room entity with one row per id, holding a video's progress: which video, its names, how much
 * was completed out of the total, and when the row was written. The id is the non-null primary
 * key, so writing the same id again targets the existing row. The five spare strings are ordinary
 * columns with no meaning assigned here. Because Room maps every field to a column, adding or
 * removing a field changes the table schema.
 */
package com.pelrolio.app.entity.mediahistoryentity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The play progress of a course video (phase_history_table).
 */
@Entity(tableName = "phase_history_table")
public class PhaseHistoryEntity implements Serializable {
    /**
     * The primary key. It is separate from videoId, so one video can be saved under several ids.
     */
    @NonNull
    @PrimaryKey
    private String id;
    private String videoId;
    private String playType;
    private String zhangName;
    private String mediaName;
    /**
     * These are ints, so a progress fraction is completeLength divided by totalSize. For example,
     * 30 of 120 gives 25%. A totalSize of 0 must be guarded by the caller.
     */
    private int completeLength;
    private int totalSize;
    /**
     * A long, unlike MediaHistoryEntity's int creatTime. Its unit is whatever the writer stores.
     */
    private long createTime;
    /**
     * Each of the five spare columns is read and written like any other field. Nothing here gives
     * them a meaning.
     */
    private String spare1;
    private String spare2;
    private String spare3;
    private String spare4;
    private String spare5;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getZhangName() {
        return zhangName;
    }

    public void setZhangName(String zhangName) {
        this.zhangName = zhangName;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public int getCompleteLength() {
        return completeLength;
    }

    public void setCompleteLength(int completeLength) {
        this.completeLength = completeLength;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }

    public String getSpare4() {
        return spare4;
    }

    public void setSpare4(String spare4) {
        this.spare4 = spare4;
    }

    public String getSpare5() {
        return spare5;
    }

    public void setSpare5(String spare5) {
        this.spare5 = spare5;
    }
}
