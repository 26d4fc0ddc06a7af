/*
 * Extends BaseView with five callbacks for the recommend screen: banners, function entries, an
 * other-content entity, store commodity entities through get360, and cancelRefresh, which carries
 * no data. Each part is delivered separately.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.judicial.entity.RecommendBannerListEntity;
import com.pelrolio.judicial.entity.RecommendOtherEntity;

import java.util.ArrayList;

public interface RecommendFragmentView extends BaseView{
    void getBanners(RecommendBannerListEntity entity);
    void getData(ArrayList<HomeFragmentFunctionEntity> entities);
    void getOther(RecommendOtherEntity entity);
    void get360(ArrayList<StoreCommodityEntity> entities);
    void cancelRefresh();
}
