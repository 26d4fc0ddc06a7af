/*
 * Carries one learning-time report for a video: the time learned, the playback position, and
 * optionally the play type, type, live id and room id. The constructors fill growing subsets of
 * these, and liveId and roomId can be set only through their setters.
 */
package com.pelrolio.app.entity;

/**
 * A learning time not yet posted: the video, its play type, the time learned and the play position.
 */
public class RequestPostLeanTime {
    private String videoId;
    private String playType;
    private String type;
    private String liveId;
    private String roomId;
    private int learnTime;
    private int playTime;

    /**
     * Empty constructor for callers or deserializers that fill every field by setter; learnTime
     * and playTime then start at 0.
     */
    public RequestPostLeanTime() {
    }

    /**
     * Sets only the video and the two ints; playType, type, liveId and roomId remain null.
     */
    public RequestPostLeanTime(String videoId, int learnTime, int playTime) {
        this.videoId = videoId;
        this.learnTime = learnTime;
        this.playTime = playTime;
    }

    /**
     * Same as the three-argument form plus playType and type; liveId and roomId still stay null
     * unless their setters run.
     */
    public RequestPostLeanTime(String videoId, String playType, String type, int learnTime, int playTime) {
        this.videoId = videoId;
        this.playType = playType;
        this.type = type;
        this.learnTime = learnTime;
        this.playTime = playTime;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(int learnTime) {
        this.learnTime = learnTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }
}
