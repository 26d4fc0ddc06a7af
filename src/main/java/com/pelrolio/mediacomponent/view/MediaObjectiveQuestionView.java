package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaObjectiveIntroduceEntity;

/**
 * Screen contract of a teacher's free classroom: the teacher and the years to show as tabs.
 */
public interface MediaObjectiveQuestionView extends BaseView {

    void getMediaObjective(MediaObjectiveIntroduceEntity data);
}
