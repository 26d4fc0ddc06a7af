/*
 * Callback without BaseView that returns one string or a failure message.
 */
package com.pelrolio.communitycomponent.view;

/**
 * 获取拨打电话的file
 */

public interface GetPhoneNumFileView {

    void getPhoneNumFile(String str);
    void onFieled(String msg);
}
