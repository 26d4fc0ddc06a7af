/*
 * Wraps one list of PastPaperEntity objects; the list stays null until setList is called.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class PastPaperListEntity {

    private ArrayList<PastPaperEntity> list;

    public ArrayList<PastPaperEntity> getList() {
        return list;
    }

    public void setList(ArrayList<PastPaperEntity> list) {
        this.list = list;
    }
}
