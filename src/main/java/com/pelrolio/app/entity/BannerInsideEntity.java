/*
 * Four strings read from the banner link, each left null when the JSON omits it; nothing here
 * checks or parses them further. Because it is Serializable, it can be passed whole in an Intent
 * or Bundle extra.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * Parameters of an in-app banner target (JSON in the banner's link).
 */
public class BannerInsideEntity implements Serializable {
    private String appletId;
    private String appletLink;
    /**
     * courseType is kept as a string, so callers compare it as text, not as a number.
     */
    private String courseType;
    private String teacherId;

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getAppletLink() {
        return appletLink;
    }

    public void setAppletLink(String appletLink) {
        this.appletLink = appletLink;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
