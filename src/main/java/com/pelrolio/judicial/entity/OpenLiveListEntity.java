/*
 * Live entry with a state, live and back links, an id, a title, an image, a start date and isCol.
 * Only isCol has a setter, so it is the one field a caller can flip in place; the rest stay as
 * loaded.
 */
package com.pelrolio.judicial.entity;

public class OpenLiveListEntity {
    private String liveState;
    private String liveLink;
    private String backLink;
    private String id;
    private String title;
    private String showImgApp;
    private String startDate;
    /**
     * Kept as a string; this class defines no allowed values for it.
     */
    private String isCol;

    public String getLiveState() {
        return liveState;
    }

    public String getLiveLink() {
        return liveLink;
    }

    public String getBackLink() {
        return backLink;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShowImgApp() {
        return showImgApp;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getIsCol() {
        return isCol;
    }

    public void setIsCol(String isCol) {
        this.isCol = isCol;
    }
}
