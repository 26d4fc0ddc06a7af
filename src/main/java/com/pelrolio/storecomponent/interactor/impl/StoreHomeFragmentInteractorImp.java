/*
 * Builds the store home tab fragments from a tab list fetched from the server, falling back to a
 * locally cached list. A good reply is cached through YzHelper before use. Any bad reply, HTTP
 * error or failure reads that cache instead. Both paths meet in initFragments, which reports only
 * through onSuccess with tag 0 and never calls onError.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.StoreHomeTabEntity;
import com.pelrolio.app.entity.StoreLocalTabEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.store.YzWebViewFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.utils.YzHelper;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.storecomponent.interactor.StoreHomeFragmentInteractor;

import java.util.ArrayList;

/**
 * 加载商城首页Fragment
 */
public class StoreHomeFragmentInteractorImp implements StoreHomeFragmentInteractor {
    private Context context;
    private BaseMultiLoadedListener<ArrayList<BaseLazyFragment>> loadedListener;

    public StoreHomeFragmentInteractorImp(Context context, BaseMultiLoadedListener<ArrayList<BaseLazyFragment>> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadFragments(final String request_tag) {
        new HttpClient.Builder()
                .tag(request_tag)
                .url("/api/sp/splb/spProdLb/anon/v202311/appTabList?parentId=6")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<StoreHomeTabEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<StoreHomeTabEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<StoreHomeTabEntity>> result) {
                        // Success needs a non-null reply, an accepted code and non-null data. The
                        // list is wrapped in StoreLocalTabEntity and stored as JSON before the
                        // fragments are built, so a later failed request can reuse it.
                        if (result != null && CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                            //缓存商城的首页头部Tab数据，请求失败时使用
                            YzHelper.putYzTabData(context, GsonUtils.getJson(new StoreLocalTabEntity(result.getData())));
                            initFragments(result.getData());
                        } else {
                            initFragments(YzHelper.getYzTabData(context));
                        }
                    }

                    @Override
                    public void onError(int responseCode, String msg) {
                        initFragments(YzHelper.getYzTabData(context));
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        initFragments(YzHelper.getYzTabData(context));
                    }
                });
    }

    /**
     * Creates one YzWebViewFragment per tab from the tab's jump URL and name. The first tab gets
     * RecommendAdUtil.MALL_01 and every later tab MALL_02, so three tabs yield MALL_01, MALL_02,
     * MALL_02. If the list is null or any step throws, the listener receives null instead of a
     * list, so callers must check for it.
     */
    private void initFragments(ArrayList<StoreHomeTabEntity> result) {
        try {
            ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                BaseLazyFragment fragment = YzWebViewFragment.
                        getInstance(false, result.get(i).getJumpUrl(), false, false, i == 0 ? RecommendAdUtil.MALL_01 : RecommendAdUtil.MALL_02);
                fragment.setName(result.get(i).getName());
                fragments.add(fragment);
            }
            loadedListener.onSuccess(0, fragments);
        } catch (Exception e) {
            loadedListener.onSuccess(0, null);
        }

    }
}
