/*
 * Declares fetching VIP classes and fetching a task plan for a TaskPlanEntry.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.TaskPlanEntry;

public interface MyVipFragmentPresenter {
    void getVipClass();

    void getTaskPlan(TaskPlanEntry taskPlanEntry);
}
