/*
 * Same signature as MinePrizeDrawPresenter; MineGetPrizePresenterImpl implements it as a single
 * draw.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineGetPrizePresenter {
    void getPrizeDraw(String requestTag, String userId);
}
