/*
 * Names which subjective questions to fetch: qtype, chapter, law and year, plus volumeId, uuid,
 * qway and two string id lists. Only the first four fields have getters, so those are the only
 * values outside code can read back; the rest can only be written through their setters.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class RequestSubjectiveQuestionEntity {
    private String qtype;
    private String chapter;
    private String law;
    private String year;
    private String volumeId;
    /**
     * Two separate lists exist, id and ids; each setter stores the given list reference rather
     * than a copy, so later edits by the caller show through.
     */
    private ArrayList<String> id;
    private String uuid;
    private String qway;
    private ArrayList<String> ids;

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getLaw() {
        return law;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setVolumeId(String volumeId) {
        this.volumeId = volumeId;
    }

    public void setId(ArrayList<String> id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setQway(String qway) {
        this.qway = qway;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }
}
