/*
 * Declares its own loading, network, exception and error callbacks instead of extending BaseView.
 * It keeps showFail separate from showError, and each takes a message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.LoginEntity;

public interface LoginView {

    void showLoading(String msg, boolean showCancel);

    void hideLoading();

    void showNetError();

    void showException(String msg);

    void showSuccess(LoginEntity loginEntity);

    void showFail(String msg);

    void  showError(String error);

}
