/*
 * Extends BaseView with one callback receiving a list of questions entities nested in
 * ExaminationPaperEntity.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.ExaminationPaperEntity;

import java.util.ArrayList;

public interface QuestionsGameView extends BaseView {

    void getGameListData(ArrayList<ExaminationPaperEntity.QuestionsEntity> mData);

}
