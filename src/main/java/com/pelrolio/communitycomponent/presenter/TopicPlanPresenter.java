/*
 * Declares a parameterless fetch for today's task and a month lookup by date and id.
 */
package com.pelrolio.communitycomponent.presenter;

public interface TopicPlanPresenter {
    void getTodyTask();

    void getMonthData(String date, String id);
}
