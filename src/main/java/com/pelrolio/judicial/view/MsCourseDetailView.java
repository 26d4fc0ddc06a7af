/*
 * Extends BaseView with one callback delivering a list of public permission entities.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.view.BaseView;

import java.util.ArrayList;

public interface MsCourseDetailView extends BaseView{
    void getPermissions(ArrayList<PublicPermissionEntity> entities);
}
