/*
 * One search hit: qtType, id, isCollected, content, point, year, volumeId and sort, all strings
 * with getters only. isCollected is a string rather than a boolean, so callers compare its text
 * instead of testing it directly.
 */
package com.pelrolio.communitycomponent.entity;

public class TkSearchEntity {
    private String qtType;
    private String id;
    private String isCollected;
    private String content;
    private String point;
    private String year;
    private String volumeId;
    private String sort;

    public String getQtType() {
        return qtType;
    }

    public String getId() {
        return id;
    }

    public String getIsCollected() {
        return isCollected;
    }

    public String getContent() {
        return content;
    }

    public String getPoint() {
        return point;
    }

    public String getYear() {
        return year;
    }

    public String getVolumeId() {
        return volumeId;
    }

    public String getSort() {
        return sort;
    }
}
