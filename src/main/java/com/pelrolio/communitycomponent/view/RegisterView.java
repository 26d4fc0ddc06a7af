/*
 * Does not extend BaseView, so it declares its own loading, network error, exception, failure and
 * error callbacks, and delivers a RegisterEntity on success.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.RegisterEntity;

public interface RegisterView {
    void showLoading(String content, boolean isCancelable);

    void hideLoading();

    void showNetError();

    void showException(String s);

    void showFail(String fail);

    void showError(String s);

    void showSuccess(RegisterEntity username);

}
