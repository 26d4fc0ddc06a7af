/*
 * Declares an argument-free initialized call and a getCaution call.
 */
package com.pelrolio.communitycomponent.presenter;

public interface HomeMainPresenter {

    void initialized();

    void getCaution();
}
