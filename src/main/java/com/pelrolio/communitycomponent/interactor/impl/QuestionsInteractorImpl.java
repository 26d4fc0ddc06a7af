/*
 * Implements QuestionsInteractor with an empty getQuestionsData: every filter argument is accepted
 * and ignored, no request is made and nothing is reported back.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import com.pelrolio.communitycomponent.interactor.QuestionsInteractor;

import java.util.ArrayList;

public class QuestionsInteractorImpl implements QuestionsInteractor {

    @Override
    public void getQuestionsData(String requestTag, int kind, String pattern, String type, String exerciseId, String year, ArrayList<String> years, String sectionId, String nodeId, String lawId, String lastGuan, String lastChapter) {
    }
}
