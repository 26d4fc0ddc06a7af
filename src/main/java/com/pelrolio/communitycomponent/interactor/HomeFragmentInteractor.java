/*
 * Declares two void loads, each taking only a URL string.
 */
package com.pelrolio.communitycomponent.interactor;

public interface HomeFragmentInteractor {


    void loadData(String url);

    void loadPermissions(String url);
}
