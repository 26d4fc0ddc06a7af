/*
 * Screen callback that gets the full GameSectionEntity list in one call.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.GameSectionEntity;

import java.util.ArrayList;

/**
 * 通关寶典
 */

public interface GameSectionView extends BaseView {

    void getListData(ArrayList<GameSectionEntity> list);
}
