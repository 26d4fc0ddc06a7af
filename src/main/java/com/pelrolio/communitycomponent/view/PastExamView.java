/*
 * Screen callback that receives the PastExamsEntity list in one getListData call.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.PastExamsEntity;

import java.util.ArrayList;

/**
 * 描    述：历年真题
 */
public interface PastExamView extends BaseView {

    void getListData(ArrayList<PastExamsEntity> pastExamsEntities);

}
