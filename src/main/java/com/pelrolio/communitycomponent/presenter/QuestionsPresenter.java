/*
 * Declares one load with twelve parameters, from currentFragment and size to sort, order,
 * practiceType and keyword.
 */
package com.pelrolio.communitycomponent.presenter;

import java.util.ArrayList;

public interface QuestionsPresenter {
    public void loadData(String currentFragment,int size,String subjectId,String time,String questionId,String nodeId,ArrayList<String> subIds,String knowledge,String sort,String order,String practiceType,String keyword);
}
