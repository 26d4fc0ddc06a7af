/*
 * Declares three calls: an order number from an entry, pay parameters from a request, and a pay
 * result by order id.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.GetOrderNoEntry;
import com.pelrolio.communitycomponent.entity.RequestPayParamsEntity;

public interface PayForClassPresenter {

    void getOrderNo(GetOrderNoEntry entry);

    void getPayParams(RequestPayParamsEntity requestEntry);

    void getPayResult(String orderId);
}
