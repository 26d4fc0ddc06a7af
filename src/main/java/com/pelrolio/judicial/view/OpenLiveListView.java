/*
 * Extends BaseView with a callback delivering open-live list entities, plus cancleRefresh, which
 * takes no data.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.OpenLiveListEntity;

import java.util.List;

public interface OpenLiveListView extends BaseView{
    void getData(List<OpenLiveListEntity> entities);
    void cancleRefresh();
}
