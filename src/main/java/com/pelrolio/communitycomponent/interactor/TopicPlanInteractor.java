package com.pelrolio.communitycomponent.interactor;

/**
 * getTodyTask takes no arguments, unlike getMonthData, which takes a url and monthTime.
 */
public interface TopicPlanInteractor {
    /**
     * 获取当月的每日任务数
     * @param url
     * @param monthTime
     */
    void getMonthData(String url, String monthTime);
    /**
     * 获取今日任务列表的数据
     */
    void getTodyTask();
}
