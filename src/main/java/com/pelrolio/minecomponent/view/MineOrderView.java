/*
 * Screen contract for an order list: one callback receives the orders of a refresh, the other the
 * orders of a load-more.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineOrderEntity;

import java.util.ArrayList;

public interface MineOrderView extends BaseView {
    void getRefreshOrders(ArrayList<MineOrderEntity> orderEntities);

    void getLoadmoreOrders(ArrayList<MineOrderEntity> orderEntities);
}
