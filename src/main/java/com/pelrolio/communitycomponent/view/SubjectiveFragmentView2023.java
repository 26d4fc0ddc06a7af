/*
 * Extends BaseView with callbacks for a submitted question, receiving a SubjectiveQuestionEntity,
 * and for scoring, receiving the score as text.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;

public interface SubjectiveFragmentView2023 extends BaseView {

    void submitQuestionSuccess(SubjectiveQuestionEntity examinationId);
    /**
     * 评分成功
     */
    void submitScoreSuccess(String score);


}
