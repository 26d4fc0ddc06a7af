/*
 * Contract for a store payment view that receives a StorePayParamsEntity when an order is
 * requested.
 */
package com.pelrolio.storecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.storecomponent.entity.StorePayParamsEntity;

public interface StoreChannelPayView extends BaseView {
    /*
    * 获取订单
    * */
    void getOrder(StorePayParamsEntity params);
}
