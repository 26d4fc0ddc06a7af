/*
 * Declares three requests with no parameters, for the profile, the score, and the level with gold.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineGetPersonalPresenter {
    void acquirePersonal();

    void acquireScore();

    void acquirelevelAndGold();
}
