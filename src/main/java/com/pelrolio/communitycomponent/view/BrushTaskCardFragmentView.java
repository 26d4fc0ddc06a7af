/*
 * Callback without BaseView that receives a task-card list; onFieled carries a failure message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;

import java.util.ArrayList;

/**
 *刷题卡Fragment对应的带接口
 */

public interface BrushTaskCardFragmentView {

    void loadTaskCardPlanList(ArrayList<VipTaskCardEntity> entities);
    void onFieled(String msg);
}
