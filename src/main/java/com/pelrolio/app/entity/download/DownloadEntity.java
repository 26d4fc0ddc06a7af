/*
 * A lesson as listed for download: its id and name, video and audio sources each paired with an
 * int duration, a checked flag and a download flag. Only the implicit constructor exists, so both
 * flags start false and both durations start at 0.
 */
package com.pelrolio.app.entity.download;

import java.io.Serializable;

/**
 * A lesson's video and audio files for download.
 */
public class DownloadEntity implements Serializable {
    private String id;
    private String name;
    private String video;
    /**
     * videoTime and audioTime are independent, so one may be set while the other stays 0.
     */
    private int videoTime;
    private String audio;
    private int audioTime;
    /**
     * checked and download are separate flags with nothing tying one to the other, so any
     * combination of the two can occur.
     */
    private boolean checked;
    private boolean download;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
