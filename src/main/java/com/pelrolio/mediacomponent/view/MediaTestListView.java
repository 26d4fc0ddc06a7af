/*
 * Callback through which a view receives a loaded MediaTestEntity once loading finishes, via
 * getMediaData.
 */
package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaTestEntity;

public interface MediaTestListView extends BaseView {

    //加载完成下一步
    void getMediaData(MediaTestEntity mBean);

}
