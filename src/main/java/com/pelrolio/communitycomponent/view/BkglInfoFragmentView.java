/*
 * Callback without BaseView that receives a list of info entities or, through onFile, a failure
 * message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.BkglInfoEntity;

import java.util.List;

/**
 * 备课大纲信息Fragment对应的带接口
 */

public interface BkglInfoFragmentView {

    void loadBkglDataList(List<BkglInfoEntity> entities);
    void onFile(String msg);
}
