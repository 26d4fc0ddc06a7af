/*
 * Wraps one list of RequestPostLeanTime objects behind a getter and setter, with no other logic.
 */
package com.pelrolio.app.entity;

import java.util.List;

/**
 * 没提交的
 */

public class MediaUnPostEntity {

    private List<RequestPostLeanTime> arrayList;

    public List<RequestPostLeanTime> getArrayList() {
        return arrayList;
    }

    public void setArrayList(List<RequestPostLeanTime> arrayList) {
        this.arrayList = arrayList;
    }

}
