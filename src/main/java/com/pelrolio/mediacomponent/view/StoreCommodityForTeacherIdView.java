package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;

/**
 * Screen contract of a teacher's page; receives the teacher's product.
 */
public interface StoreCommodityForTeacherIdView extends BaseView {

    void getCommodityOfteacherId(StoreCommodityEntity entity);
}
