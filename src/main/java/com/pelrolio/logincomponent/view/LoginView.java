/*
 * Login and code results go here; hideLoading and showError come from BaseView.
 */
package com.pelrolio.logincomponent.view;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.view.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess(BaseResultEntity<UserInfoEntity> response);

    void codeSuccess(String msg);
}
