/*
 * Holds seven read-only strings for a course entry: ids, an image reference, a name and start and
 * end times. Nothing in the class assigns them, so they stay null unless filled from outside, for
 * example by reflection.
 */
package com.pelrolio.minecomponent.entity;

public class MineCourseEntity {
    private String certId;
    private String certImg;
    private String endTime;
    private String name;
    private String onlineId;
    private String startTime;
    private String userCertId;

    public String getCertId() {
        return certId;
    }

    public String getCertImg() {
        return certImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getOnlineId() {
        return onlineId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserCertId() {
        return userCertId;
    }
}
