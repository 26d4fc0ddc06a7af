/*
 * Holds two separate lists of RememberBookEntity, zgList and kgList, with plain accessors. Both
 * lists are null until set, and each getter returns the stored list itself, so edits made through
 * it change this object's data.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class RememberBookEntityAll {
    private ArrayList<RememberBookEntity> zgList;
    private ArrayList<RememberBookEntity> kgList;

    public ArrayList<RememberBookEntity> getZgList() {
        return zgList;
    }

    public void setZgList(ArrayList<RememberBookEntity> zgList) {
        this.zgList = zgList;
    }

    public ArrayList<RememberBookEntity> getKgList() {
        return kgList;
    }

    public void setKgList(ArrayList<RememberBookEntity> kgList) {
        this.kgList = kgList;
    }
}
