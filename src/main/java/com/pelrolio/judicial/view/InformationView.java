package com.pelrolio.judicial.view;

import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;
import com.pelrolio.app.view.BaseView;

import java.util.List;

/**
 * Delivers ActionInfoEntity lists on two paths, getRefreshInformations and
 * getLordmoreInformations, so the implementing view can tell a refreshed list from a further page.
 */
public interface InformationView extends BaseView {
    void getRefreshInformations(List<ActionInfoEntity> informationEntities);

    void getLordmoreInformations(List<ActionInfoEntity> informationEntities);
}
