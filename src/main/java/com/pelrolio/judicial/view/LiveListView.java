package com.pelrolio.judicial.view;

import com.pelrolio.app.entity.live.LiveItemEntity;
import com.pelrolio.app.view.BaseView;

import java.util.ArrayList;

/**
 * Delivers LiveItemEntity lists as ArrayList on two paths, one for a refreshed list and one for a
 * further page.
 */
public interface LiveListView extends BaseView {
    void getRefreshInformations(ArrayList<LiveItemEntity> entityList);

    void getLordmoreInformations(ArrayList<LiveItemEntity> entityList);
}
