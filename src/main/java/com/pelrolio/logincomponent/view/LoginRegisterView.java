/*
 * Screen callbacks for registration results, code sending and WeChat info; getAddWeChatInfo
 * receives null when the lookup fails.
 */
package com.pelrolio.logincomponent.view;

import com.pelrolio.app.entity.AddWeChatEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.view.BaseView;

public interface LoginRegisterView extends BaseView {
    void registerSuccess(UserInfoEntity userEntity);

    void codeSuccess(String data);

    void getAddWeChatInfo(AddWeChatEntity data);

}
