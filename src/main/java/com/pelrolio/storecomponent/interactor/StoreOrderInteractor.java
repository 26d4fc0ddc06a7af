/*
 * Contract whose getOrder takes a tag and a StoreRequestGetPostageEntity.
 */
package com.pelrolio.storecomponent.interactor;

import com.pelrolio.storecomponent.entity.StoreRequestGetPostageEntity;

/**
 * 提交订单
 */
public interface StoreOrderInteractor {
    void getOrder(String tag, StoreRequestGetPostageEntity requestEntity);
}
