/*
 * Screen contract for a question detail: it receives the detail entity, message strings for the
 * question, cancel and update callbacks, and booleans for collect and evaluate.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineQuestionDetailEntity;

public interface MineQuestionDetailView extends BaseView {
    void getListData(MineQuestionDetailEntity entity);

    void onSuccessQuestion(String msg);

    void onSuccessCancleQuestion(String msg);

    void onSuccessUpdateQuestion(String msg);

    void onSuccessCollect(boolean flag);

    void onSuccessEvaluate(boolean state);
}
