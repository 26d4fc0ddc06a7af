/*
 * Extends BaseView with callbacks that deliver a list of subjective question entities and a
 * message after submission.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;

import java.util.ArrayList;

public interface SubjectiveQuestionView extends BaseView {
    void getQuestions(ArrayList<SubjectiveQuestionEntity> questionEntities);

    void submitSuccess(String message);
}
