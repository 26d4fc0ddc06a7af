package com.pelrolio.mediacomponent.entity;

/**
 * The player page ad: adFlag "1" shows it; showLocation "1" places it on the video, else below.
 */
public class MediaGgEntity {
    private String adFlag;
    private String adType;
    private String adLink;
    private String adImage;
    private String showLocation;

    public String getAdFlag() {
        return adFlag;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdLink() {
        return adLink;
    }

    public String getAdImage() {
        return adImage;
    }

    public String getShowLocation() {
        return showLocation;
    }
}
