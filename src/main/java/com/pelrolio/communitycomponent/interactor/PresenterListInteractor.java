/*
 * Declares one void list load that takes a URL and a referer.
 */
package com.pelrolio.communitycomponent.interactor;

public interface PresenterListInteractor {
    /**
     * 获取主讲老师列表数据
     * @param url
     */
    void getListData(String url, String referer);

}
