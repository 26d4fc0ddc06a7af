/*
 * Screen callback that receives DBObjectiveQuestionEntity items, and a string once a question
 * deletion succeeds.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;

import java.util.ArrayList;

/**
 * 客观题
 */

public interface ObjectiveQuestionView extends BaseView {

    void getQuestions(ArrayList<DBObjectiveQuestionEntity> questionEntities);

    void deleteQuestionSuccess(String str);
}
