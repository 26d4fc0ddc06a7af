/*
 * Screen callback that gets YearItemEntity items as a plain List through getListData.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.YearItemEntity;

import java.util.List;

/**
 * 选择特定年份的课程
 */

public interface ParticularYearView extends BaseView {

    void getListData(List<YearItemEntity> list);
}
