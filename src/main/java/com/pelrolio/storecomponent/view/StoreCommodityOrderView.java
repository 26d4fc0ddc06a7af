/*
 * View callback that receives the order page's postage and address data in one entity.
 */
package com.pelrolio.storecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.storecomponent.entity.StorePostageAndAddressesEntity;

/**
 * The order page's postage and addresses.
 */
public interface StoreCommodityOrderView extends BaseView {
    void getPostageAndAddresses(StorePostageAndAddressesEntity entity);
}
