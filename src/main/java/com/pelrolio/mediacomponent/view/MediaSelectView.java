package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;

import java.util.ArrayList;

/**
 * Screen contract of the lesson picker; receives the lessons grouped by day.
 */
public interface MediaSelectView extends BaseView {

    void getMediaLIstInfo(ArrayList<ArrayList<MediaSectionItemEntity>> data);
}
