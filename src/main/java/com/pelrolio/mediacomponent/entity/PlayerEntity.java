package com.pelrolio.mediacomponent.entity;

/**
 * What the old players keep of the item playing: its audio and video urls, id and name.
 */
public class PlayerEntity {
    private String audio;
    private String video;
    private String mediaId;
    private String mediaName;

    public PlayerEntity(String audio, String video, String mediaId, String mediaName) {
        this.audio = audio;
        this.video = video;
        this.mediaId = mediaId;
        this.mediaName = mediaName;
    }

    public String getAudio() {
        return audio;
    }

    public String getVideo() {
        return video;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }
}
