/*
 * Groups three independent lists of MockEntity; each getter returns the stored reference, so a
 * caller's changes to a list show through this object.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class MockListEntity {
    /**
     * Each list is null until set; there is no empty-list default.
     */
    private List<MockEntity> mnList;
    private List<MockEntity> wmList;
    private List<MockEntity> ztList;

    public List<MockEntity> getMnList() {
        return mnList;
    }

    public void setMnList(List<MockEntity> mnList) {
        this.mnList = mnList;
    }

    public List<MockEntity> getWmList() {
        return wmList;
    }

    public void setWmList(List<MockEntity> wmList) {
        this.wmList = wmList;
    }

    public List<MockEntity> getZtList() {
        return ztList;
    }

    public void setZtList(List<MockEntity> ztList) {
        this.ztList = ztList;
    }
}
