/*
 * Declares one load by reference ids and subject id, with a showVipDialog flag.
 */
package com.pelrolio.communitycomponent.presenter;

public interface GeneralizeChartsPresenter {

    void loadData(String referenceIds, String subjectId, boolean showVipDialog);
}
