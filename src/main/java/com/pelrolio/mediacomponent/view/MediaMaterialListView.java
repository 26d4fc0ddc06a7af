/*
 * Callback through which a view receives a loaded MediaMaterialEntity once loading finishes, via
 * getMaterialData.
 */
package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaMaterialEntity;

public interface MediaMaterialListView extends BaseView {
    //加载完成下一步
    void getMaterialData(MediaMaterialEntity  mBean);

}
