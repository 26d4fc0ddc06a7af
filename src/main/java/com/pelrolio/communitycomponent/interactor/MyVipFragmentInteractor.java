/*
 * Declares two void requests that both take a Context and a RequestCallBack argument; getTaskPlan
 * also carries a TaskPlanEntry.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.TaskPlanEntry;
import com.pelrolio.communitycomponent.listener.RequestCallBack;

public interface MyVipFragmentInteractor {
    /**
     * 获得vip班级
     * @param context
     * @param callBack
     */
    void getVipClass(Context context, RequestCallBack callBack);
    void getTaskPlan(Context context ,TaskPlanEntry taskPlanEntry,RequestCallBack callBack);
}
