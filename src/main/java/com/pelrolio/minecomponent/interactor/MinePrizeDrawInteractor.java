/*
 * Same single signature as MineGetPrizeInteractor: a request tag and a user id.
 */
package com.pelrolio.minecomponent.interactor;

public interface MinePrizeDrawInteractor {
    void getPrizeDraw(String requestTag, String userId);
}
