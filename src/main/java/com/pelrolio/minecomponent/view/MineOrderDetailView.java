/*
 * Screen contract on top of BaseView, handed the loaded MineOrderDetailEntity through
 * getMineOrderDetail.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineOrderDetailEntity;

public interface MineOrderDetailView extends BaseView {
    void getMineOrderDetail(MineOrderDetailEntity orderEntity);
}
