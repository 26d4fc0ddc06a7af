package com.pelrolio.app.base;

/**
 * 模型请求回调接口
 *
 * @param <T>
 */
public interface ModelCallBack<T> {

    /**
     * 请求成功
     *
     * @param type 请求类型
     * @param o
     */
    void success(String type, T o);

    /**
     * 请求失败
     *
     * @param type 请求类型
     * @param code 提示码(可以为空)
     * @param msg  提示消息
     */
    void failed(String type, String code, String msg);
}
