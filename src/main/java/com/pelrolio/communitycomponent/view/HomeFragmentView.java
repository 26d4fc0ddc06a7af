/*
 * Screen callback that receives home data, the user permission entity and a cancelRefresh signal.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.entity.UserPermissionEntity;

public interface HomeFragmentView extends BaseView {

    void getData(TkHomeFragmentEntity tkHomeFragmentEntity);

    /**
     * Receives the same UserPermissionEntity type that UserPerHelper caches from preferences.
     */
    void getUserPermission(UserPermissionEntity userPermissionEntity);

    void cancelRefresh();
}
