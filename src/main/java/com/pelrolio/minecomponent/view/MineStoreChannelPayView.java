/*
 * View contract whose single callback delivers the pay parameters built for an order.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineStorePayParamsEntity;

public interface MineStoreChannelPayView extends BaseView {
    void getOrder(MineStorePayParamsEntity mineStorePayEntity);
}
