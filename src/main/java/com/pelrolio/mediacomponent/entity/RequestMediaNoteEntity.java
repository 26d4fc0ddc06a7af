/*
 * Carries a liveId with an optional dot time and title. The three constructors fill the fields
 * from left to right and leave the later ones null, so one type serves requests that need one, two
 * or all three values.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaNoteEntity {
    private String liveId;
    /**
     * dotTime is a String here, while UserDotBean keeps an int dotTime.
     */
    private String dotTime;
    private String dotTitle;

    public RequestMediaNoteEntity(String liveId) {
        this.liveId = liveId;
    }

    public RequestMediaNoteEntity(String liveId, String dotTime) {
        this.liveId = liveId;
        this.dotTime = dotTime;
    }

    public RequestMediaNoteEntity(String liveId, String dotTime, String dotTitle) {
        this.liveId = liveId;
        this.dotTime = dotTime;
        this.dotTitle = dotTitle;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getDotTime() {
        return dotTime;
    }

    public void setDotTime(String dotTime) {
        this.dotTime = dotTime;
    }

    public String getDotTitle() {
        return dotTitle;
    }

    public void setDotTitle(String dotTitle) {
        this.dotTitle = dotTitle;
    }
}
