/*
 * Shared screen contract covering loading and countdown loading, error, exception and no-network
 * messages, a custom message with a drawable id, and an RxLifecycle transformer. Interfaces that
 * extend it inherit all of these.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.library.widgets.timer.CountDownButton;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 描述：Activity和Fragment的基类
 */
public interface BaseView {

    void showLoading(String msg, boolean showCancleBtn);

    void hideLoading();

    /**
     * The last argument is a CountDownButton.onFinishListener.
     */
    void showCountdownLoading(String message, boolean cannelabel, boolean showCountDownBtn, CountDownButton.onFinishListener onFinishListener);

    /**
     * 显示请求错误信息
     */
    void showError(String msg);

    /**
     * 显示异常信息
     */
    void showException(String msg);

    /**
     * 显示未连接到网络
     */
    void showNetError();

    /**
     * 显示特定文字的提示信息
     */
    void showCustomTargetView(String msg, int drawableId);


    /**
     * 绑定生命周期 防止rxjava内存泄漏
     *
     * @param <T> .
     * @return .
     */
    <T> LifecycleTransformer<T> bindToLife();
}
