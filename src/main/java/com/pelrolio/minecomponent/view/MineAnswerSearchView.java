/*
 * View contract for a search screen: callers end its refresh state and deliver a list of package
 * entities to show.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MinePackageListEntity;

import java.util.ArrayList;

public interface MineAnswerSearchView extends BaseView {
    /**
     * 停止刷新
     */
    void cancleRefresh();

    /**
     * 获取数据
     */
    void getSearchList(ArrayList<MinePackageListEntity> list);
}
