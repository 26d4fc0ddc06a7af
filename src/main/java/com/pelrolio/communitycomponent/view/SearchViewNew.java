/*
 * Extends BaseView with a callback for a list of search entities and one to end load-more.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.TkSearchEntity;

import java.util.ArrayList;

/**
 * 新版搜索结果界面接口
 */

public interface SearchViewNew extends BaseView {
    void getSearchData(ArrayList<TkSearchEntity> listData);

    void finishLoadmore();
}
