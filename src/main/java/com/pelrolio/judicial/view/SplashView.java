package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.SplashEntity;

import java.util.ArrayList;

/**
 * Launch screen: the start-up advertisement entries.
 */
public interface SplashView extends BaseView {
    void getSplashAdvertisement(ArrayList<SplashEntity> list);
}
