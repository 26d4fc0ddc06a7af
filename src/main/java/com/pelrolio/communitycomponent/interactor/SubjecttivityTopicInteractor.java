/*
 * Declares three topic loads that all take a Context and a BaseMultiLoadedListener; two differ
 * only by name, and getSubjectTopicId also takes a topicId.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;

public interface SubjecttivityTopicInteractor {
    //获取主观题话题
    void getSubjectivityTopicLogin(Context context, BaseMultiLoadedListener listener);

    /**
     * 获取主观题话题
     */
    void getSubjectivityTopicNoLogin(Context context, BaseMultiLoadedListener listener);

    void getSubjectTopicId(Context context, String topicId, BaseMultiLoadedListener listener);
}
