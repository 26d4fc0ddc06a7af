/*
 * Screen callback with BaseView states that receives one answer report entity and, separately, a
 * list of collection entries.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.AnswerReportCollectionEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;

import java.util.ArrayList;

public interface AnswerReportView extends BaseView {

    void getAnswerReprot(AnswerReportEntity answerReportEntity);

    void getIsCollect(ArrayList<AnswerReportCollectionEntity> answerReportCollectionEntities);
}
