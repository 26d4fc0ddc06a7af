/*
 * Screen callback that gets the PastPaperEntity list through getListData.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.PastPaperEntity;

import java.util.ArrayList;

/**
 * 历年真题
 */

public interface PastPaperListView extends BaseView {

    void getListData(ArrayList<PastPaperEntity> list);
}
