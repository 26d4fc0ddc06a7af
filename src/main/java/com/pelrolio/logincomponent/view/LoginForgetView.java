/*
 * Reset results go here; loading and error display come from BaseView.
 */
package com.pelrolio.logincomponent.view;

import com.pelrolio.app.view.BaseView;

public interface LoginForgetView extends BaseView {
    void forgetSuccess(Object result);

    void codeSuccess(String msg);
}
