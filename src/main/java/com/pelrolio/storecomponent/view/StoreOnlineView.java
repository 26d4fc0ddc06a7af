/*
 * Receives the online categories; StoreOnlinePresenterImpl passes an empty list instead of null.
 */
package com.pelrolio.storecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;

import java.util.ArrayList;

public interface StoreOnlineView extends BaseView {
    void getOnlineType(ArrayList<StoreTypeEntity> onlineTypes);
}
