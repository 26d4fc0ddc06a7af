/*
 * Callback without BaseView with the same two methods as ForgetPasswordView.
 */
package com.pelrolio.communitycomponent.view;

public interface PersonalPasswordView {
    void  onSuccess(String  result);
    void  onFail(String msg);
}
