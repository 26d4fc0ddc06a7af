/*
 * Bundles a logId string with a typed list of QuestionsTgEntity items and an untyped parameter
 * map.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;
import java.util.HashMap;

public class GamesQuestionsEntity {

    private String logId;

    private ArrayList<QuestionsTgEntity> list;

    /**
     * Raw HashMap, so keys and values come back as Object and callers must cast them themselves.
     */
    private HashMap paramMap;

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public ArrayList<QuestionsTgEntity> getList() {
        return list;
    }

    public void setList(ArrayList<QuestionsTgEntity> list) {
        this.list = list;
    }

    public HashMap getParamMap() {
        return paramMap;
    }

    public void setParamMap(HashMap paramMap) {
        this.paramMap = paramMap;
    }
}
