/*
 * Declares two requests, for chapter and for section information, that both take the same
 * VipTaskInformationEntry request object and report their outcome through a RequestCallBack from
 * the caller.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.VipTaskInformationEntry;
import com.pelrolio.communitycomponent.listener.RequestCallBack;

/**
 * @任务章节信息interactor
 */

public interface VipTaskInformationInteractor {

    void getChapterInformation(Context context, VipTaskInformationEntry requestEntry, RequestCallBack callBack);

    void getSectionInformation(Context context, VipTaskInformationEntry requestEntry, RequestCallBack callBack);
}
