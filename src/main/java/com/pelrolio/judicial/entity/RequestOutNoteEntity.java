/*
 * Request holding a tType string, a list of law entries each with its chapter ids, and kgList and
 * zgList of note entities. lawList and tType have setters. kgList and zgList have only getters,
 * and no code here creates them, so they stay null unless assigned from outside the class.
 */
package com.pelrolio.judicial.entity;

import java.util.ArrayList;

public class RequestOutNoteEntity {
    private String tType;
    private ArrayList<LawListBean> lawList;
    private ArrayList<LearnNoteEntity> kgList;
    private ArrayList<LearnNoteEntity> zgList;

    public ArrayList<LawListBean> getLawList() {
        return lawList;
    }

    public void setLawList(ArrayList<LawListBean> lawList) {
        this.lawList = lawList;
    }

    public ArrayList<LearnNoteEntity> getKgList() {
        return kgList;
    }

    public ArrayList<LearnNoteEntity> getZgList() {
        return zgList;
    }

    /**
     * The accessor names keep the field's lowercase t, giving gettType and settType.
     */
    public String gettType() {
        return tType;
    }
    
    public void settType(String tType) {
        this.tType = tType;
    }
    
    /**
     * One law with a list of chapter id strings; both fields are set through setters, and the list
     * is stored by reference.
     */
    public static class LawListBean {
        private String lawId;
        private ArrayList<String> chapterList;

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        public ArrayList<String> getChapterList() {
            return chapterList;
        }

        public void setChapterList(ArrayList<String> chapterList) {
            this.chapterList = chapterList;
        }
    }
}
