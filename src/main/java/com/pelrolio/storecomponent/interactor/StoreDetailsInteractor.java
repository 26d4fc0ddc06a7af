package com.pelrolio.storecomponent.interactor;

/**
 * 商品详情: params_tag "teacher_id" looks the product up by its writer, otherwise by its id.
 */
public interface StoreDetailsInteractor {
    void getStoreDetails(String request_tag, String id, String params_tag);
}
