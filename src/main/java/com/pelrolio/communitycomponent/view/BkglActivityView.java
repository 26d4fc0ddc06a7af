/*
 * Callback without BaseView that gets the tab list for a tab layout, or a failure message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.BkglTabListEntity;

import java.util.ArrayList;

/**
 * 授课计划备课大纲Activity对应的带接口
 */

public interface BkglActivityView  {

    void loadTabLayoutData(ArrayList<BkglTabListEntity>  entities);
    void onFail(String msg);
}
