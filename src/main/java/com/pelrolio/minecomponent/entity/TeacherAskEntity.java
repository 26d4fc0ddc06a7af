/*
 * Holds content, img, voice and video strings plus a questionId and an ifFirst flag; questionId
 * and ifFirst have setters only, and video has a getter only.
 */
package com.pelrolio.minecomponent.entity;

public class TeacherAskEntity {
    private String content;
    private String ifFirst;
    private String img;
    private String questionId;
    private String video;
    private String voice;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIfFirst(String ifFirst) {
        this.ifFirst = ifFirst;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    /**
     * Empties the answer just sent (text, images, voice, video); the question stays.
     */
    public void clear() {
        // video has no setter, so clear is the only code in this class that changes it.
        content = null;
        img = null;
        voice = null;
        video = null;
    }
}
