/*
 * Wraps a list of StoreHomeTabEntity. The getter returns the same list instance it holds, so edits
 * to that list change this object.
 */
package com.pelrolio.app.entity;

import java.util.ArrayList;

public class StoreLocalTabEntity {

    private ArrayList<StoreHomeTabEntity> mTabs;

    public StoreLocalTabEntity(ArrayList<StoreHomeTabEntity> mTabs) {
        this.mTabs = mTabs;
    }

    public ArrayList<StoreHomeTabEntity> getmTabs() {
        return mTabs;
    }

    public void setmTabs(ArrayList<StoreHomeTabEntity> mTabs) {
        this.mTabs = mTabs;
    }
}
