/*
 * Declares tagged loads of permissions and of data, the second taking a VIP flag.
 */
package com.pelrolio.communitycomponent.presenter;

public interface HomeFragmentPresenter {
    void loadPermissions(String tag);

    void loadData(String tag, boolean isvip);

}
