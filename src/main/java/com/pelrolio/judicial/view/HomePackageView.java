/*
 * Extends BaseView with one callback delivering a list of home package entities to the
 * implementer.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.HomePackageEntity;

import java.util.ArrayList;

public interface HomePackageView extends BaseView{
    void getData(ArrayList<HomePackageEntity> data);
}
