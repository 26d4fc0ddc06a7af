/*
 * Declares one call that takes a request tag and the cart's products in a SparseArray keyed by
 * int.
 */
package com.pelrolio.storecomponent.interactor;

import android.util.SparseArray;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;

/**
 * 返回系统更新的商品库存、优惠和价格
 */
public interface StoreVerifyCartInteractor {
    void getRefreshCommodity(String tag, SparseArray<StoreCommodityEntity> quantityMap);
}
