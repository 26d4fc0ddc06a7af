/*
 * Gives separate text success callbacks for icon, area and sex results, a success callback
 * carrying a full UserInfoEntity, and one shared failure callback.
 */
package com.pelrolio.communitycomponent.listener;

import com.pelrolio.communitycomponent.entity.UserInfoEntity;

public interface OnPersonalDataListener {

    void onSuccessIcon(String text);

    void onSuccessArea(String text);

    void onSuccessSex(String text);

    void onSuccessInfo(UserInfoEntity entity);

    void onFail(String text);
}
