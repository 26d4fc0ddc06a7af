/*
 * Plain serializable holder of the values used to enter a live room or a replay. Each getter and
 * setter stores and returns its field unchanged, with no checks and no derived values. A field
 * that is never set keeps Java's default: null for the strings, 0 for the long and the int. Being
 * Serializable, a filled instance can travel whole as one Intent or Bundle extra.
 */
package com.pelrolio.app.entity.live;

import java.io.Serializable;

/**
 * What a live or replay login needs.
 */
public class LiveLoginEntity implements Serializable {
    /**
     * Free text. Nothing here limits it to a set of values, so any branching on it happens in the
     * callers, by string comparison.
     */
    private String type;
    private String roomId;
    private String userId;
    private String viewerName;
    private String viewerToken;
    /**
     * These four recommend fields are independent strings. Nothing here ties the type to the param
     * or the URLs, or requires any of them to be set.
     */
    private String recommendDataType;
    private String recommendDataParam;
    private String recommendDataUrl;
    private String recommendCourseUrl;
    private String ccLiveId;
    private String recordId;
    /**
     * Stored as given. Nothing here converts it, so its unit is whatever the caller writes, and an
     * unset value reads as 0.
     */
    private long oldReplayTime;
    /**
     * An int, unlike the string ids above, so a never-set value reads as 0 rather than null, and a
     * real 0 cannot be told apart from unset.
     */
    private int liveId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public String getViewerToken() {
        return viewerToken;
    }

    public void setViewerToken(String viewerToken) {
        this.viewerToken = viewerToken;
    }

    public String getRecommendDataType() {
        return recommendDataType;
    }

    public void setRecommendDataType(String recommendDataType) {
        this.recommendDataType = recommendDataType;
    }

    public String getRecommendDataParam() {
        return recommendDataParam;
    }

    public void setRecommendDataParam(String recommendDataParam) {
        this.recommendDataParam = recommendDataParam;
    }

    public String getRecommendDataUrl() {
        return recommendDataUrl;
    }

    public void setRecommendDataUrl(String recommendDataUrl) {
        this.recommendDataUrl = recommendDataUrl;
    }

    public String getRecommendCourseUrl() {
        return recommendCourseUrl;
    }

    public void setRecommendCourseUrl(String recommendCourseUrl) {
        this.recommendCourseUrl = recommendCourseUrl;
    }

    public String getCcLiveId() {
        return ccLiveId;
    }

    public void setCcLiveId(String ccLiveId) {
        this.ccLiveId = ccLiveId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public long getOldReplayTime() {
        return oldReplayTime;
    }

    public void setOldReplayTime(long oldReplayTime) {
        this.oldReplayTime = oldReplayTime;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }
}
