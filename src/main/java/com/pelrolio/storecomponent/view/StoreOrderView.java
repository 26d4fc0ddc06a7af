package com.pelrolio.storecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.storecomponent.entity.StoreOrderEntity;

/**
 * The created order; null when none came back.
 */
public interface StoreOrderView extends BaseView {
    void getOrder(StoreOrderEntity orderEntity);
}
