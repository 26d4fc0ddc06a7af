/*
 * Screen callback that gets the full GameNodeEntity list in one call.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.GameNodeEntity;

import java.util.ArrayList;

/**
 * 考点解析
 */

public interface GameNodeView extends BaseView {

    void getListData(ArrayList<GameNodeEntity> list);
}
