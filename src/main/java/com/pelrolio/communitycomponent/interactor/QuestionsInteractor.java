/*
 * Declares one void load with many string filters, a class type int and a string list.
 */
package com.pelrolio.communitycomponent.interactor;

import java.util.ArrayList;

public interface QuestionsInteractor {
    void getQuestionsData(String url, int classType, String classID, String type, String position, String part, ArrayList<String> lists,String subjectId,String pageSize,String kemuId, String kemuzj_id,String isErrorQuestion);
}
