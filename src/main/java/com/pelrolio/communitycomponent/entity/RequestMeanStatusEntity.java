/*
 * Stores the caller's ArrayList of ids by reference, so later edits to that list show up here.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class RequestMeanStatusEntity {
    private ArrayList<String> idList;

    public void setIdList(ArrayList<String> idList) {
        this.idList = idList;
    }
}
