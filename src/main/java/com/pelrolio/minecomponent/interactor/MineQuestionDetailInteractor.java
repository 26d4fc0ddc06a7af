/*
 * Three-method contract: load a question's list data, send a question or appended text, and send a
 * collect flag together with a satisfy value.
 */
package com.pelrolio.minecomponent.interactor;

import android.content.Context;

public interface MineQuestionDetailInteractor {
    void requestListData(Context context, String quetionid);

    void requestQuestion(Context context, String userId, String questionId, String ifAppend, String content);

    void requestCollect(Context context, String userId, String questionId, String teacherId, String ifCollect, String satisfy);
}
