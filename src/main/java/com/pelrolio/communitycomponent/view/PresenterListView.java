/*
 * Screen callback that gets PartItemEntity items through getListData.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.PartItemEntity;

import java.util.ArrayList;

/**
 * 讲师列表
 */

public interface PresenterListView extends BaseView {

    void getListData(ArrayList<PartItemEntity> list);
}
