/*
 * Holds two string lists, myKb and finishKb, with plain accessors. Each list is null until set,
 * and the getters return the stored list reference.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineSubjectiveCalendarsEntity {

    private List<String> myKb;
    private List<String> finishKb;

    public List<String> getMyKb() {
        return myKb;
    }

    public void setMyKb(List<String> myKb) {
        this.myKb = myKb;
    }

    public List<String> getFinishKb() {
        return finishKb;
    }

    public void setFinishKb(List<String> finishKb) {
        this.finishKb = finishKb;
    }
}
