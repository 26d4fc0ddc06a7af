package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;

/**
 * acquireQuestion takes no isLogin flag or target id, unlike acquirePost. Both report only through
 * the given BaseMultiLoadedListener.
 */
public interface CommunityDiscussInteractor {


    /**
     * 获取最新提问
     *
     * @param page
     */
    void acquireQuestion(Context context, int page, String url, BaseMultiLoadedListener listener);


    /**
     *  获取热门帖子
     * @param url 请求路径
     * @param id 考试目标id
     * @param page 页数
     * @param isLogin 是否登录
     * @param listener 成功、失败回调
     */
    void acquirePost(Context context, String url, String id, int page, boolean isLogin, BaseMultiLoadedListener listener);


}
