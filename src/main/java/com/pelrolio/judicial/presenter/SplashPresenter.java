/*
 * Requests splash data. SplashActivity passes its simple class name as the tag.
 */
package com.pelrolio.judicial.presenter;

public interface SplashPresenter {
    void getData(String tag);
}
