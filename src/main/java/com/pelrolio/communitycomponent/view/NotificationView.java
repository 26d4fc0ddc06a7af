/*
 * Screen callback that receives NotificationEntity items from the dbEntity package in one list.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.dbEntity.NotificationEntity;

import java.util.ArrayList;

public interface NotificationView extends BaseView {

    void getData(ArrayList<NotificationEntity> list);
}
