/*
 * Declares fetching hot posts by type, and issuing a post with title, details, subject, knowledge,
 * type, image and a long code.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface HotPostPresenter {

    void hotPost(Context context, String type, String tag);

    void issuePost(Context context, String title, String details, String subjectId, String knowledgeId, String type, String image1, long code, String tag);
}
