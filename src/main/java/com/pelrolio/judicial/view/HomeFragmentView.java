/*
 * Extends BaseView with one callback that delivers the home function entry list to the
 * implementer.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;

import java.util.ArrayList;

public interface HomeFragmentView extends BaseView{
    void getHomeData(ArrayList<HomeFragmentFunctionEntity> arrayList);
}
