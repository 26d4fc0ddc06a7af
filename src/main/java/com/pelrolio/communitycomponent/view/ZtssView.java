/*
 * Extends BaseView with one callback receiving a list of home question statistics entities.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;

import java.util.ArrayList;

public interface ZtssView extends BaseView {
    void getQuestionRecordData(ArrayList<HomeQuestionStatisticsEntity> mData);


}
