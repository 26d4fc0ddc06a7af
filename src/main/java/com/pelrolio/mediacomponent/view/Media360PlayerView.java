/*
 * Callback through which a view receives a loaded Media360Entity once loading finishes, via
 * getMediaData.
 */
package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.Media360Entity;

public interface Media360PlayerView extends BaseView {
    //加载完成下一步
    void getMediaData(Media360Entity mBean);

}
