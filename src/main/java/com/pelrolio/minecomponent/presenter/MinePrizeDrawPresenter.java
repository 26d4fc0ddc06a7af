/*
 * Loads lottery data for a user; MinePrizeDrawPresenterImpl shows loading first.
 */
package com.pelrolio.minecomponent.presenter;

public interface MinePrizeDrawPresenter {
    void getPrizeDraw(String requestTag, String userId);
}
