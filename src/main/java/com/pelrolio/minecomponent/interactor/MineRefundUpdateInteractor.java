/*
 * Declares updating a refund with cause, contact, way, amount, discount and product price.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineRefundUpdateInteractor {

    void refundUpdateCommodity(String id, String cause, String contact, String way, String money, float discountMoney, float productPrice);


}
