/*
 * Screen callback that receives the report entity after a successful submit.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.AnswerReportEntity;

public interface AnswerCardView extends BaseView {

    void submitSuccess(AnswerReportEntity answerReportEntity);
}
