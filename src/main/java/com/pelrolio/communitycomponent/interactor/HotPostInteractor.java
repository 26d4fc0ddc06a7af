package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;

/**
 * time is a long and type is a String. Both calls report only to the listener, never by return
 * value.
 */
public interface HotPostInteractor {

    /**
     *  获取热门帖子
     * @param url 请求路径
     * @param id 考试目标id
     * @param listener 成功、失败回调
     */
    void hotPost(Context context, String url, String id, BaseMultiLoadedListener listener);

    /**
     * 发布帖子
     * @param url 请求路径
     * @param id 考试目标id
     * @param title 标题
     * @param content 内容
     * @param etContent 图片路径
     * @param tag 标签名
     * @param listener 成功、失败回调
     */
    void issuePost(Context context, String url, String id, String title, String content, String etContent, String tag, long time, String type, BaseMultiLoadedListener listener);
}
