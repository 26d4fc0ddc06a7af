/*
 * Presenter contract the view calls to start a live login by id.
 */
package com.pelrolio.app.cclogin;

public interface CCLoginPresenter {
    /**
     * 直播登录接口
     */
    void getCCLoginData(String requestTag, String liveId, String lineType);
}
