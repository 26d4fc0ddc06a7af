/*
 * Immutable record of one viewing, set in full by the constructor; ids and type flags are strings,
 * while duration and rate are ints.
 */
package com.pelrolio.mediacomponent.entity;

/**
 * A watch-time record: playRecordType, type ("2" free class), duration and rate.
 */
public class RequestPostLeanTime {
    private String videoId;
    private String playRecordType;
    private String type;
    /**
     * Both ints are taken as given; the constructor does not reject negative values.
     */
    private int playDuration;
    private int playRate;

    public RequestPostLeanTime(String videoId, String playRecordType, String type, int playDuration, int playRate) {
        this.videoId = videoId;
        this.playRecordType = playRecordType;
        this.type = type;
        this.playDuration = playDuration;
        this.playRate = playRate;
    }
}
