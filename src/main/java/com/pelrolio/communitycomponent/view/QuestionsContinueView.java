/*
 * Extends BaseView with one callback that receives continue-list content as an untyped Object.
 */
package com.pelrolio.communitycomponent.view;

public interface QuestionsContinueView extends BaseView {
    void getContinueListData(Object content);
}
