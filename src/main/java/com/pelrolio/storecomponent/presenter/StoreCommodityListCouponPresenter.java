/*
 * Presenter contract for loading postage for an order request together with a list of delivery
 * addresses, keyed by an event tag.
 */
package com.pelrolio.storecomponent.presenter;

import com.pelrolio.app.entity.AddressEntity;
import com.pelrolio.storecomponent.entity.StoreRequestGetPostageEntity;

import java.util.ArrayList;

public interface StoreCommodityListCouponPresenter {
    //获取邮费
    void loadPostageAndAdd(String eventTag, boolean isShowProgress, StoreRequestGetPostageEntity commodityListEntity, ArrayList<AddressEntity> addressEntities);
}
