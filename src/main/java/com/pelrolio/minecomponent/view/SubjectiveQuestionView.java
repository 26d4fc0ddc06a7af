/*
 * View contract for a subjective question screen: it receives the question list and, after a
 * submission succeeds, a string content.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.SubjectiveQuestionEntity;

import java.util.ArrayList;

public interface SubjectiveQuestionView extends BaseView {
    void getQuestions(ArrayList<SubjectiveQuestionEntity> list);
    void submitSuccess(String content);
}
