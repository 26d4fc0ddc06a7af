/*
 * Read-only data for one class meeting: ids, a title, live and playback addresses, and start and
 * end times as longs. It has no setters or constructor arguments, so fields keep their defaults, 0
 * for times and null for strings, unless set by reflection.
 */
package com.pelrolio.minecomponent.entity;

public class ClassMeetingEntity {
    private String ccLiveId;
    private long endTime;
    private String liveUrl;
    private String playbackUrl;
    private String recordId;
    private String roomId;
    private long startTime;
    private String title;

    public String getCcLiveId() {
        return ccLiveId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }
}
