/*
 * Extends BaseView with callbacks that deliver a list of question data entities and messages for
 * remove and save success.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.QuestionDataEntity;

import java.util.ArrayList;

public interface QuestionDataView  extends BaseView{

    void getData(ArrayList<QuestionDataEntity> data);

    void removeSuccess(String message);

    void saveSuccess(String message);

}
