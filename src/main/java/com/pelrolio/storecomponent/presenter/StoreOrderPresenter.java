package com.pelrolio.storecomponent.presenter;

import com.pelrolio.storecomponent.entity.StoreRequestGetPostageEntity;

/**
 * Submits an order; the created order comes back through StoreOrderView.
 */
public interface StoreOrderPresenter {
    void getOrder(String tag, StoreRequestGetPostageEntity requestEntity);
}
