/*
 * Extends BaseView with two list callbacks, one for SubjectiveZtYearListEntity items and one for
 * SubjectiveMntListEntity items, each delivered separately.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.SubjectiveMntListEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveZtYearListEntity;

import java.util.ArrayList;

public interface TkSubjectiveListView extends BaseView {
    void getZtData(ArrayList<SubjectiveZtYearListEntity> data);
    void getMnData(ArrayList<SubjectiveMntListEntity> data);
}
