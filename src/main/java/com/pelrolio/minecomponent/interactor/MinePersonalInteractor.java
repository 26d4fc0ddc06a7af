/*
 * Declares three separate loads: personal info, score, and level with gold.
 */
package com.pelrolio.minecomponent.interactor;

public interface MinePersonalInteractor {
    void acquirePersonal();
    void acquireScore();
    void acquirelevelAndGold();
}
