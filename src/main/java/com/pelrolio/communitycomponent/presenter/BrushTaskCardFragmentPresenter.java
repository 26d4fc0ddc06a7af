/*
 * Declares loading the task card plan list by tag, and cancelling all.
 */
package com.pelrolio.communitycomponent.presenter;

public interface BrushTaskCardFragmentPresenter {
    void cancelAll();

    void getTaskCardPlanList(String tag);
}
