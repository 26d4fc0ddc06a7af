/*
 * Extends BaseView with callbacks for the open-live tab entities, typed as any List, and the
 * banner entities, typed as ArrayList.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.BannerEntity;
import com.pelrolio.judicial.entity.OpenLiveTabEntity;

import java.util.ArrayList;
import java.util.List;

public interface OpenLiveHomeView extends BaseView{
    void getTabData(List<OpenLiveTabEntity> entities);
    void getBannerData(ArrayList<BannerEntity> entities);
}
