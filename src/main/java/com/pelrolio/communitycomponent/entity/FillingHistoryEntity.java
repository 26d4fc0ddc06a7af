/*
 * Wraps one ArrayList of RequestSubjectiveSubmitEntity.FillingBean items. The constructor and the
 * setter both store the given list reference, and there is no no-arg constructor, so a list must
 * be supplied at construction.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class FillingHistoryEntity {
    private ArrayList<RequestSubjectiveSubmitEntity.FillingBean> fillingList;

    public ArrayList<RequestSubjectiveSubmitEntity.FillingBean> getFillingList() {
        return fillingList;
    }

    public void setFillingList(ArrayList<RequestSubjectiveSubmitEntity.FillingBean> fillingList) {
        this.fillingList = fillingList;
    }

    public FillingHistoryEntity(ArrayList<RequestSubjectiveSubmitEntity.FillingBean> fillingList) {
        this.fillingList = fillingList;
    }
}
