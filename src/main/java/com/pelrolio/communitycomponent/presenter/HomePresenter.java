/*
 * Declares one argument-free initialized call.
 */
package com.pelrolio.communitycomponent.presenter;

public interface HomePresenter {

    void initialized();
}
