package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.HomeFragmentEntityNew;

/**
 * View callback that receives a HomeFragmentEntityNew and, separately, a cancleRefresh call that
 * carries no data.
 */
public interface HomeFragmentViewNew extends BaseView {
    void getHomeData(HomeFragmentEntityNew homeFragmentEntity);

    void cancleRefresh();
}
