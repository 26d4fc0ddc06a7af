/*
 * Declares two Context-taking calls: one fetches topics, the other looks up a task topic id.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface SubjecttivityTopicPresenter {

    void getSubjectivityTopic(Context mContext);

    void getTopicId(Context mContext, String taskTopicId);
}
