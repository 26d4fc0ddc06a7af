package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.ExperiencesTypesEntity;

import java.util.ArrayList;

/**
 * View callback that receives the whole list of ExperiencesTypesEntity items in one call, beside
 * the BaseView methods.
 */
public interface ExperiencesTypesView extends BaseView {
    void getTypes(ArrayList<ExperiencesTypesEntity> data);
}
