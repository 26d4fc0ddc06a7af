/*
 * Carries two independent lists of note entities, zgList and kgList. Each list is set and read on
 * its own, and either stays null until its setter is called.
 */
package com.pelrolio.judicial.entity;

import java.util.ArrayList;

/**
 * 学习笔记列表实体
 */
public class LearnNoteEntityAll {


    private ArrayList<LearnNoteEntity> zgList;
    private ArrayList<LearnNoteEntity> kgList;

    public ArrayList<LearnNoteEntity> getZgList() {
        return zgList;
    }

    public void setZgList(ArrayList<LearnNoteEntity> zgList) {
        this.zgList = zgList;
    }

    public ArrayList<LearnNoteEntity> getKgList() {
        return kgList;
    }

    public void setKgList(ArrayList<LearnNoteEntity> kgList) {
        this.kgList = kgList;
    }
}
