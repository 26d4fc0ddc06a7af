package com.pelrolio.communitycomponent.interactor;

/**
 * Takes currentTime as a long instead of a page number.
 */
public interface NotificationInteractor {
    /**
     * 获取消息列表数据
     *
     * @param url
     * @param currentTime
     */
    void loadData(String url, long currentTime);
}
