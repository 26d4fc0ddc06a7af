package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

import java.io.File;

/**
 * Each field is submitted on its own call. Sex and area go as plain Strings, the icon as a File.
 */
public interface PersonalDataPresenter {

    /**
     * 获取用户信息
     *
     * @param context
     */
    void getUserInfo(Context context);

    /**
     * 提交头像到服务器
     *
     * @param context
     * @param file
     */
    void IconSubmit(Context context, File file);

    /**
     * 提交性别到服务器
     *
     * @param context
     * @param content
     */
    void SexSubmit(Context context, String content);

    /**
     * 提交地区到服务器
     *
     * @param context
     * @param content
     */
    void AreaSubmit(Context context, String content);
}
