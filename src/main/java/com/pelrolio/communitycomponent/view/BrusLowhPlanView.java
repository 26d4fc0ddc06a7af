/*
 * Callback without BaseView that gets a ThreeClassListEntity list or a failure message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.ThreeClassListEntity;

import java.util.ArrayList;

/**
 * 刷题练习的备课大纲
 */

public interface BrusLowhPlanView {

    void initThreeClassList(ArrayList<ThreeClassListEntity> entities);
    void onFile(String msg);
}
