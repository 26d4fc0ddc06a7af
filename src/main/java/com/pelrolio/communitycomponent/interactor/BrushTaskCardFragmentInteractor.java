package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.RequestCallBack;

/**
 * cancelAll takes no id, so it cannot single out one pending task card request.
 */
public interface BrushTaskCardFragmentInteractor {

    /**
     * 获得任务卡数据
     * @param context
     * @param id
     * @param callBack
     */
    void getTaskCardPlanList(Context context,String id,RequestCallBack callBack);

    /**
     * 取消网络请求
     */
    void cancelAll();
}
