package com.pelrolio.storecomponent.view;

import com.pelrolio.app.entity.WebInfoEntity;
import com.pelrolio.app.view.BaseView;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;

import java.util.ArrayList;

/**
 * The store's categories and its broadcast title (null when there is none).
 */
public interface StoreTypeView extends BaseView {
    void getView(ArrayList<StoreTypeEntity> storeTypeListEntity);

    void getWebTitle(WebInfoEntity webInfoEntity);
}
