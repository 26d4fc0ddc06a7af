package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;

/**
 * page is a String here, although other list calls pass an int.
 */
public interface StudyRecordInteractor {
    /**
     * 获取学习记录
     * @param context
     * @param url
     * @param page
     * @param isLogin
     * @param listener
     */
    void getRecord(Context context, String url, String page, boolean isLogin, BaseMultiLoadedListener listener);
}
