/*
 * Screen callback that gets DBLawEntryEntity items from the dbEntity package through getQuestions.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.dbEntity.DBLawEntryEntity;

import java.util.ArrayList;

public interface LawEntryView extends BaseView {


    void getQuestions(ArrayList<DBLawEntryEntity> questionEntities);
}
