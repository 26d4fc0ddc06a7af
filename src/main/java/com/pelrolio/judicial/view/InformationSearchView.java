package com.pelrolio.judicial.view;

import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;
import com.pelrolio.app.view.BaseView;

import java.util.List;

/**
 * View callback that receives the ActionInfoEntity list a search returns, in a single call.
 */
public interface InformationSearchView extends BaseView {
    void getSearchInfos(List<ActionInfoEntity> informationEntities);
}
