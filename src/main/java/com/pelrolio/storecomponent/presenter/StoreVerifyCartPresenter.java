package com.pelrolio.storecomponent.presenter;

import android.util.SparseArray;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;

/**
 * Checks the cart's products (by id) with the server; the result comes back through
 * StoreVerifyCartView with the same map.
 */
public interface StoreVerifyCartPresenter {
    void getRefreshCommodity(String tag, SparseArray<StoreCommodityEntity> quantityMap);
}
