/*
 * One-method contract to fetch one page of orders by typeId, tagged by requestTag and event_tag.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineOrderInteractor {
    void getOrderInfos(String requestTag, int event_tag, String typeId, int pageNum);
}
