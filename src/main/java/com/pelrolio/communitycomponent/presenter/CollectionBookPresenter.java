/*
 * Declares deleting a list of selected items and loading collection data by subject.
 */
package com.pelrolio.communitycomponent.presenter;

import java.util.List;

public interface CollectionBookPresenter {

    void deleteBlackList(List<String> selectItem);

    void getCollectionData(String subjectId, String mTag);
}
