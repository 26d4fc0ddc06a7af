/*
 * Declares one load filtered by paper property, type, year and search text.
 */
package com.pelrolio.communitycomponent.presenter;

/**
 * 历年真题列表
 */
public interface PastPaperListPresenter {
    void loadData(String paperProperty,int paperTypeId, String search, int paperYearId,boolean needInsertUser);
}
