/*
 * Callback through which a view receives a loaded MediaDetailEntity once loading finishes, via
 * getMediaData.
 */
package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;

public interface MediaDetailView extends BaseView {

    //加载完成下一步
    void getMediaData(MediaDetailEntity mBean);
}
