/*
 * View callback that receives the LiveLoginEntity produced by a successful token request.
 */
package com.pelrolio.app.cclogin;

import com.pelrolio.app.entity.live.LiveLoginEntity;
import com.pelrolio.app.view.BaseView;

public interface CCLoginView extends BaseView {
    //获取登录信息
    void getCCLoginData(LiveLoginEntity loginEntity);
}
