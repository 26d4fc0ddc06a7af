/*
 * Screen callback that gets the full GameLawsEntity list in one call.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.GameLawsEntity;

import java.util.ArrayList;

/**
 * 法规修订
 */

public interface GameLawsView extends BaseView {
    void getListData(ArrayList<GameLawsEntity> list);
}
