/*
 * Declares one void load taking a page, an id and a list of UserAnswerEntity.
 */
package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.UserAnswerEntity;

import java.util.ArrayList;

public interface QuestionsContinueInteractor {
    void getQuestionsData(String url,int page, String id, ArrayList<UserAnswerEntity> lists);
}
