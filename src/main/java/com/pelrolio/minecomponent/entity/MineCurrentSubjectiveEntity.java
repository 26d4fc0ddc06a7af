/*
 * Holds seven strings for a scheduled class entry: names, times, a playback URL and a state.
 * ccState is the only field that can be changed after the object is filled.
 */
package com.pelrolio.minecomponent.entity;

public class MineCurrentSubjectiveEntity {
    /**
     * Has the only setter in the class, so it can be updated in place without rebuilding the
     * object.
     */
    private String ccState;
    private String className;
    private String endTime;
    private String playbackUrl;
    private String stageName;
    private String startTime;
    private String teacherName;

    public String getCcState() {
        return ccState;
    }

    public void setCcState(String ccState) {
        this.ccState = ccState;
    }

    public String getClassName() {
        return className;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public String getStageName() {
        return stageName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
