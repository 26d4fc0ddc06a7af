/*
 * Adds question-list and submit-result callbacks to BaseView's loading and error methods.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.communitycomponent.zx_ai.DoQuestionEntity;

import java.util.ArrayList;

public interface DoQuestionView extends BaseView {
    void getQuestions(ArrayList<DoQuestionEntity> list);

    void submitSuccess(String id);
}
