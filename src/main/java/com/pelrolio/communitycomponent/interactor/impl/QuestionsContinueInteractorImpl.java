/*
 * Implements QuestionsContinueInteractor with an empty getQuestionsData, so a call returns at once
 * without sending a request or notifying anyone.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import com.pelrolio.communitycomponent.entity.UserAnswerEntity;
import com.pelrolio.communitycomponent.interactor.QuestionsContinueInteractor;

import java.util.ArrayList;

public class QuestionsContinueInteractorImpl implements QuestionsContinueInteractor {

    @Override
    public void getQuestionsData(String requestTag, int kind, String pattern, ArrayList<UserAnswerEntity> userAnswerEntities) {
    }
}
