/*
 * Screen callback that receives the PastExamSubjectiveEntity list through getData, alongside
 * BaseView's loading and error states.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.PastExamSubjectiveEntity;

import java.util.ArrayList;

/**
 * 描    述：历年真题(案例分析)
 */
public interface PastExamSubjectiveView extends BaseView {

    void getData(ArrayList<PastExamSubjectiveEntity> pastExamSubjectiveEntities);
}
