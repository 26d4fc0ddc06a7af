/*
 * Screen callback that receives ObjectiveListEntity rows and, separately, a string list through
 * getYears.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.ObjectiveListEntity;

import java.util.ArrayList;

/**
 * 历年真题
 */

public interface ObjectiveListView extends BaseView {
    void getData(ArrayList<ObjectiveListEntity> list);

    void getYears(ArrayList<String> stringArrayList);
}
