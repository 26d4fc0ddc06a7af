package com.pelrolio.storecomponent.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelrolio.app.entity.StoreHomeTabEntity;
import com.pelrolio.app.store.YzWebViewFragment;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.utils.YzHelper;

import java.util.ArrayList;

/**
 * The "首页" page of the category store home: the shop's first web tab, as the 商城 tab last
 * loaded it (blank until it has).
 */
public class StoreHomeWebViewFragment extends YzWebViewFragment {

    @Override
    public void onAttach(@NonNull Context context) {
        ArrayList<StoreHomeTabEntity> tabs = YzHelper.getYzTabData(context);
        String url = tabs != null && !tabs.isEmpty() ? tabs.get(0).getJumpUrl() : null;
        withArguments(this, false, url, false, false, RecommendAdUtil.MALL_01);
        super.onAttach(context);
    }
}
