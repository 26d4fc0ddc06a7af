/*
 * Declares one load by knowledge id, size and subject id that also takes a list of
 * UserAnswerEntity.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.UserAnswerEntity;

import java.util.ArrayList;

public interface QuestionsContinuePresenter {
       void loadData(String knowledgeId,  int size ,String subjectId, ArrayList<UserAnswerEntity> userAnswerList);
}
