/*
 * Declares one void load taking an int type and a string list.
 */
package com.pelrolio.communitycomponent.interactor;

import java.util.ArrayList;

public interface ReportFromHistoryInteractor {
     void getQuestionsData(String url, int type, ArrayList<String> lists);
}
