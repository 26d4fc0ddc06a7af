package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaHomeFragmentEntity;

/**
 * Screen contract of the media home list; receives the phases of one course type.
 */
public interface MediaHomeFragmentView extends BaseView {

    void getMediaHomeFragmentData(MediaHomeFragmentEntity data);
}
