/*
 * Receives the single product that StoreDetailsPresenterImpl loaded, passed on unchanged.
 */
package com.pelrolio.storecomponent.view;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.view.BaseView;

public interface StoreDetailsView extends BaseView {
    void getStoreDetails(StoreCommodityEntity storeCommodity);
}
