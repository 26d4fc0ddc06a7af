/*
 * Extends BaseView with separate callbacks for an ad entity, a list of subjective questions and a
 * list of means status entities, plus a submit success message, so each kind of data arrives
 * through its own call.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.MeansStatusEntity;
import com.pelrolio.communitycomponent.entity.QuestionAdEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;

import java.util.ArrayList;

public interface SubjectiveQuestionView2023 extends BaseView {
    void getAdData(QuestionAdEntity data);
    void getQuestionsData(ArrayList<SubjectiveQuestionEntity> questionEntities);
    void getMeansStatusData(ArrayList<MeansStatusEntity> meansStatusEntities);

    void submitSuccess(String message);
}
