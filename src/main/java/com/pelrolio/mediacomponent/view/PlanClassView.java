/*
 * Callback through which a view receives a loaded PlanClassEntity to show as a list, via
 * getPlanClassList.
 */
package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.PlanClassEntity;

public interface PlanClassView extends BaseView {
    //加载列表
    void  getPlanClassList(PlanClassEntity classEntity);
}
