/*
 * Records what last played. It is filled by one of two constructors or one of five init methods,
 * each setting only the fields its kind of media needs. There are no setters, so these are the
 * only ways to write fields. type tells which subset was filled. Fields a path did not set keep
 * null, 0 or false, or whatever an earlier init on the same object left there.
 */
package com.pelrolio.app.entity;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;

import java.util.ArrayList;

/**
 * What played last, kept as JSON under "media_status_on_finish_02" so the home screen can offer to
 * go on with it. type: "1" free class, "2" video, "3" audio, "4" paid class (live/replay), "5" downloaded file.
 */
public class MediaPlayerStatusEntity {
    private String type;
    private String classId;
    private String className;
    private String id;
    private String mediaId;
    private String liveId;
    private String roomId;
    private String lineType;
    /**
     * path, position and online are set only by initVideoData and initVoiceData.
     */
    private String path;
    private String teacherIcon;
    private String teacherName;
    private String progress;
    /**
     * position and playType are ints, so unset values read as 0 rather than null.
     */
    private int position;
    private int playType;
    private boolean video;
    private boolean online;
    private boolean free;
    /**
     * Stored as passed into initDownloadData, not copied, so later changes to the caller's list
     * show up here.
     */
    private ArrayList<DBDownloadExtraEntity> downloadList;

    public MediaPlayerStatusEntity() {
    }

    /**
     * A free class item: its class, media id, whether it is a video, and the teacher's icon.
     */
    public MediaPlayerStatusEntity(String type, String classId, String mediaId, boolean video, String teacherIcon) {
        // The only path that sets teacherIcon; none of the five init methods touch it.
        this.type = type;
        this.classId = classId;
        this.mediaId = mediaId;
        this.video = video;
        this.teacherIcon = teacherIcon;
    }

    /**
     * A paid lesson: its live id, the line it plays on, its title and teacher.
     */
    public MediaPlayerStatusEntity(String type, String liveId, String lineType, String className, String teacherName) {
        // Sets the same fields as initFeeClassData except free, which stays false when the object
        // is built this way.
        this.type = type;
        this.liveId = liveId;
        this.lineType = lineType;
        this.className = className;
        this.teacherName = teacherName;
    }

    /**
     * Unlike the matching constructor, this sets className, teacherName and progress but not
     * teacherIcon, which keeps its earlier value.
     */
    public void initFreeClassData(String type, String classId, String mediaId, boolean video, String className, String teacherName, String progress) {
        this.type = type;
        this.classId = classId;
        this.mediaId = mediaId;
        this.video = video;
        this.className = className;
        this.teacherName = teacherName;
        this.progress = progress;
    }

    /**
     * The only method that sets playType and roomId. initVoiceData sets the same first seven
     * fields and leaves these two as they were.
     */
    public void initVideoData(String type, String id, String path, String className, boolean online, int position, String progress, int playType, String roomId) {
        this.type = type;
        this.id = id;
        this.path = path;
        this.className = className;
        this.online = online;
        this.position = position;
        this.progress = progress;
        this.playType = playType;
        this.roomId = roomId;
    }

    public void initVoiceData(String type, String id, String path, String className, boolean online, int position, String progress) {
        this.type = type;
        this.id = id;
        this.path = path;
        this.className = className;
        this.online = online;
        this.position = position;
        this.progress = progress;
    }

    /**
     * Differs from the second constructor only by also setting free.
     */
    public void initFeeClassData(String type, String liveId, String lineType, String className, String teacherName, boolean free) {
        this.type = type;
        this.liveId = liveId;
        this.lineType = lineType;
        this.className = className;
        this.teacherName = teacherName;
        this.free = free;
    }

    /**
     * The only method that sets downloadList. It also sets video, which the video and voice paths
     * leave untouched.
     */
    public void initDownloadData(String type, boolean video, String id, ArrayList<DBDownloadExtraEntity> downloadList, String className, String teacherName, String progress) {
        this.type = type;
        this.video = video;
        this.id = id;
        this.downloadList = downloadList;
        this.className = className;
        this.teacherName = teacherName;
        this.progress = progress;
    }

    public String getType() {
        return type;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLineType() {
        return lineType;
    }

    public String getPath() {
        return path;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getProgress() {
        return progress;
    }

    public int getPosition() {
        return position;
    }

    public int getPlayType() {
        return playType;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isFree() {
        return free;
    }

    public ArrayList<DBDownloadExtraEntity> getDownloadList() {
        return downloadList;
    }
}
