/*
 * Callback without BaseView with one success method per result (user info entity, icon, sex and
 * area strings) and one failure message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.UserInfoEntity;

public interface PersonalDataView {

    void onSuccessInfo(UserInfoEntity entity);
    void onSuccessIcon(String str);
    void onSuccessSex(String str);
    void onSuccessArea(String str);
    void onFail(String str);
}
