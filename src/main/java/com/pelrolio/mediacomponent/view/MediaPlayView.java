package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaPlayEntity;

/**
 * Screen contract of the old objective player; receives the lessons of a class by day.
 */
public interface MediaPlayView extends BaseView {

    void getMediaData(MediaPlayEntity data);
}
