/*
 * Declares two paged list calls with the same shape: a Context, a page number, a login flag and a
 * BaseMultiLoadedListener.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;

/**
 * 我要提问doing 回答doing
 */
public interface InteractInteractor {
    void myQuestion(Context context, int page, boolean isLogin, BaseMultiLoadedListener listener);

    void myAnswer(Context context, int page, boolean isLogin, BaseMultiLoadedListener listener);
}
