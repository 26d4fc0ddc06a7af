/*
 * Declares cancelling a refund identified by an id and a type string.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineRefundCancleInteractor {

    void refundCancle(String id, String type);

}
