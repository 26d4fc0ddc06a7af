/*
 * Receives search results; StoreSearchPresenterImpl turns a null result into an empty list before
 * calling this.
 */
package com.pelrolio.storecomponent.view;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.view.BaseView;

import java.util.ArrayList;

public interface StoreSearchListView extends BaseView {
    void getSearchData(ArrayList<StoreCommodityEntity> storeCommodityEntities);
}
