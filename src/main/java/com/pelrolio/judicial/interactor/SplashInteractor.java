/*
 * Fetches splash data, with the tag identifying the request.
 */
package com.pelrolio.judicial.interactor;

public interface SplashInteractor {
    void getData(String tag);
}
