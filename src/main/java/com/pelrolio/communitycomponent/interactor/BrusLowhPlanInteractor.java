/*
 * Declares a single void request that takes a Context and a RequestCallBack; the call itself
 * returns nothing.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.RequestCallBack;

public interface BrusLowhPlanInteractor {
    /**
     * 获得刷题课的三科课程列表
     * @param context
     * @param callBack
     */
    void getThreeClassList(Context context, RequestCallBack callBack);
}
