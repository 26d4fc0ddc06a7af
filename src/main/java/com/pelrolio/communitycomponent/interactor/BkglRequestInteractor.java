package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.BkglInfoEntryEntity;
import com.pelrolio.communitycomponent.listener.RequestCallBack;

/**
 * Both requests report only through the RequestCallBack, and the tab list takes no filter entity.
 */
public interface BkglRequestInteractor {
    /**
     * 获取报课指南列表数据
     * @param context
     * @param entity
     * @param callBack
     */
    void getBkglInfoList(Context context, BkglInfoEntryEntity entity, RequestCallBack callBack);

    /**
     * 获取标签tab列表
     * @param context
     * @param callBack
     */
    void  getTabList(Context context,RequestCallBack callBack);
}
