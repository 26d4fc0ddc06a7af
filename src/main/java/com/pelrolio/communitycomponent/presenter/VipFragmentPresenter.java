/*
 * Declares one parameterless check of whether the user is a VIP.
 */
package com.pelrolio.communitycomponent.presenter;

public interface VipFragmentPresenter {

    void checkUserIsVip();
}
