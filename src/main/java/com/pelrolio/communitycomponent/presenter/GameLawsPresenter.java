/*
 * Declares a paged load of data for one subject id.
 */
package com.pelrolio.communitycomponent.presenter;

public interface GameLawsPresenter {
    void loadData(String subjectId ,int page);
}
