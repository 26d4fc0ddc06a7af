package com.pelrolio.mediacomponent.entity;

/**
 * summary is the audio url of the class summary.
 */
public class MediaPackageVipClassSunmmaryEntity {
    private String summary;
    private String summaryName;

    public String getSummary() {
        return summary;
    }

    public String getSummaryName() {
        return summaryName;
    }
}
