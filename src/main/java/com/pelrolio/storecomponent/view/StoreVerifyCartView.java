package com.pelrolio.storecomponent.view;

import android.util.SparseArray;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.view.BaseView;
import com.pelrolio.storecomponent.entity.StoreCommoditySpecialOffersEntity;

/**
 * The checked cart, with the map of the products (by id) that were sent for checking.
 */
public interface StoreVerifyCartView extends BaseView {
    void getCommodityOfVerified(StoreCommoditySpecialOffersEntity entity, SparseArray<StoreCommodityEntity> quantityMap);
}
