/*
 * Callback through which a view receives a list of DBDownloadExtraEntity download records via
 * getData.
 */
package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.view.BaseView;

import java.util.ArrayList;

public interface MediaLocalView extends BaseView {
    void getData(ArrayList<DBDownloadExtraEntity> lstExtras);
}
