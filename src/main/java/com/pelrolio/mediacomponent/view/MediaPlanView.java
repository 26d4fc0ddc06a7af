package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaPlanEntity;

import java.util.ArrayList;

/**
 * Screen contract of the upload plan; receives the plan days.
 */
public interface MediaPlanView extends BaseView {

    void getMediaPlan(ArrayList<MediaPlanEntity> data);
}
