/*
 * Declares one load by search text with a needInsertUser flag.
 */
package com.pelrolio.communitycomponent.presenter;

public interface PastExamPresenter {

    void loadData(String search,boolean needInsertUser);
}
