/*
 * Extends BaseView with three callbacks that deliver sign-in data, share data and task data as
 * separate entities.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.SignInEntity2024;
import com.pelrolio.judicial.entity.SignInShareEntity;
import com.pelrolio.judicial.entity.SignInTaskEntity;

public interface SignInView extends BaseView{
    void getData(SignInEntity2024 entity);
    void getShareData(SignInShareEntity entity);
    void getTask(SignInTaskEntity entity );
}
