/*
 * Declares one request for task data that takes a prebuilt JSON request string and reports through
 * a RequestCallBack.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.RequestCallBack;

/**
 * @任务列表interactor
 */

public interface VipTaskDataListInteractor {

    void getTaskInformation(Context context, String requestJson, RequestCallBack callBack);
}
