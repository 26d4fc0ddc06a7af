/*
 * Screen callback whose getListData gets a single PresenterChartsEntity, not a list.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.PresenterChartsEntity;

/**
 * 推广海报
 */

public interface GeneralizeChartsView extends BaseView {

    void getListData(PresenterChartsEntity entity);
}
