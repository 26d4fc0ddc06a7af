/*
 * Extends BaseView with two list callbacks: refreshListData for a fresh result list and
 * addMoreListData for a further page of results.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.SearchResultItemEntity;

import java.util.ArrayList;

/**
 * 搜索结果界面接口
 */

public interface SearchView extends BaseView {
    void refreshListData(ArrayList<SearchResultItemEntity> data);
    void addMoreListData(ArrayList<SearchResultItemEntity> data);
}
