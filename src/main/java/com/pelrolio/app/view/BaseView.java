/*
 * Declares the callbacks a screen implements to show errors, exceptions, network failures, loading
 * and countdown-loading indicators, and a target view chosen by book id and code.
 */
package com.pelrolio.app.view;

import com.pelrolio.library.widgets.timer.CountDownButton;

public interface BaseView {

    void showError(String msg);

    void showException(String msg);

    void showNetError();

    void showLoading(String title, boolean translucent);

    void hideLoading();

    void showCustomTargetView(String bookId, int code);


    void showCountdownLoading(String title, boolean isCancel, boolean isCancelOutside, CountDownButton.onFinishListener listener);

}
