/*
 * Extends BaseView with one callback delivering the learning-home entity.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.LearnHomeEntity;

public interface LearnHomeView extends BaseView{
    void getData(LearnHomeEntity entity);
}
