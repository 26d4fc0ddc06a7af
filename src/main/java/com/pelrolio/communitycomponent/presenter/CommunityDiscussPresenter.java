/*
 * Declares paged loads: questions by tag, and posts by search text, tag and a needInsertUser flag.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface CommunityDiscussPresenter {
    void acquireQuestion(Context context, int page, String mTag);
     void acquirePost(Context context, String search, String tag, int page,boolean needInsertUser);
}
