/*
 * Declares three requests about one question id, each taking a Context;
 * MineQuestionDetailPresenterImpl forwards each unchanged to its interactor.
 */
package com.pelrolio.minecomponent.presenter;

import android.content.Context;

public interface MineQuestionDetailPresenter {
    void requestListData(Context context, String questionId);

    void requestQuestion(Context context, String userId, String questionId, String ifAppend, String content);

    void requestCollect(Context context, String userId, String questionId, String teacherId, String ifCollect, String satisfy);
}
