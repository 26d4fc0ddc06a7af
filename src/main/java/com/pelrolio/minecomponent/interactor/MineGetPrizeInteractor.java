/*
 * One-method contract asking for a prize draw for a user, tagged by requestTag.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineGetPrizeInteractor {
    void getPrizeDraw(String requestTag, String userId);
}
