/*
 * Declares one submit call. It takes the paper's name and id, a serialized question list, the user
 * answers, begin and end times, status strings, a day limit, a raw HashMap and a CountDownButton
 * finish listener.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.UserAnswerEntity;
import com.pelrolio.library.widgets.timer.CountDownButton;

import java.util.HashMap;
import java.util.List;

public interface SubmitExamPaperPresenter {
    void loadData(String requestTag, int submitType, String paperName, String paperId, String questionListJson, List<UserAnswerEntity> userAnswerList, String beginTime, String endTime, String tag, String examStatus, int day_max, HashMap taskSectionIdAndType, CountDownButton.onFinishListener onFinish);
}
