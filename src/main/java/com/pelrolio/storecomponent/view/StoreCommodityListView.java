package com.pelrolio.storecomponent.view;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.view.BaseView;

import java.util.ArrayList;

/**
 * A paged commodity list: the first page replaces the list, later pages are appended.
 */
public interface StoreCommodityListView extends BaseView {
    void refreshListData(ArrayList<StoreCommodityEntity> storeCommodityEntities);

    void loadmoreListData(ArrayList<StoreCommodityEntity> storeCommodityEntities);
}
