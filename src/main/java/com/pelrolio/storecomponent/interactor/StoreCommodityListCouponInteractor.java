/*
 * Declares one call that loads postage for a commodity-list order, given a request tag, a postage
 * request and any known addresses.
 */
package com.pelrolio.storecomponent.interactor;

import com.pelrolio.app.entity.AddressEntity;
import com.pelrolio.storecomponent.entity.StoreRequestGetPostageEntity;

import java.util.ArrayList;

/**
 * 商品页面列表提交订单
 */
public interface StoreCommodityListCouponInteractor {
    void getOrderInfo(String request_tag, StoreRequestGetPostageEntity getPostageEntity, ArrayList<AddressEntity> addresses);
}
