/*
 * Screen callback that receives the GameUserInfoEntity list through getGameUserInfoListData.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.GameUserInfoEntity;

import java.util.ArrayList;

/**
 * 客户信息
 */

public interface GameUserInfoView extends BaseView {

    void getGameUserInfoListData(ArrayList<GameUserInfoEntity> list);

}
