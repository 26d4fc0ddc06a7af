/*
 * Extends BaseView with one callback taking list data as an untyped Object.
 */
package com.pelrolio.communitycomponent.view;

public interface QuestionsView extends BaseView {
    void getListData(Object Bean);
}
