/*
 * Carries a list of string ids and a year; setIds stores the caller's list reference itself, so
 * later changes to that list show here.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class RequestObjectiveQuestionDetailEntity {
    private ArrayList<String> ids;
    private String year;

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
