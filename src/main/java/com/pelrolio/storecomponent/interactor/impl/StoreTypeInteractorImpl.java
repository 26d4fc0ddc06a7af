/*
 * Loads product categories and then a broadcast web info record, and delivers both together as one
 * StoreTypeAndWebEntity. getType posts the parent id. Only when that reply is non-null with code
 * "1" does it chain loadWebInfo, using the same tag and the category list. The second request
 * never produces an error: every one of its callbacks calls onSuccess, attaching the web info when
 * available and null otherwise. The listener therefore sees onError only for problems with the
 * category request.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.WebInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreTypeAndWebEntity;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.interactor.StoreTypeInteractor;
import com.pelrolio.storecomponent.view.StoreTypeView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取商品分类
 */
public class StoreTypeInteractorImpl implements StoreTypeInteractor {

    private Context mContext;
    private StoreTypeView storeTypeView;
    private BaseMultiLoadedListener<StoreTypeAndWebEntity> loadedListener = null;

    public StoreTypeInteractorImpl(Context mContext, BaseMultiLoadedListener<StoreTypeAndWebEntity> loadedListener, StoreTypeView storeTypeView) {
        this.mContext = mContext;
        this.loadedListener = loadedListener;
        this.storeTypeView = storeTypeView;
    }

    @Override
    public void getType(final String tag, String productID) {
        Type storeCommodityResultType = new TypeToken< BaseResultEntity<ArrayList<StoreTypeEntity>>>() {
        }.getType();
        new HttpClient.Builder()
                .tag(tag)
                .url("api/sp/splb/spProdLb/anon/getProdLbList2")
                .params("parentId", productID)
                .bodyType(3,storeCommodityResultType)
                .build().post(mContext, new OnResultListener< BaseResultEntity<ArrayList<StoreTypeEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<StoreTypeEntity>> result) {
                if(result!=null){
                    if("1".equals(result.getCode())){
                        // Success is not reported yet. The listener is called from loadWebInfo
                        // once the second request finishes, so a slow broadcast request also
                        // delays the categories.
                        loadWebInfo(tag, result.getData());

                    }else{
                        loadedListener.onError(result.getMessage());
                    }
                }else{
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }


            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String failureMsg) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }
    /**
     * 加载网页信息，失败时仍返回分类数据
     */
    private void loadWebInfo(String tag, final ArrayList<StoreTypeEntity> data) {
        Type webInfoType = new TypeToken< BaseResultEntity<WebInfoEntity>>() {
        }.getType();

        // The broadcast request reuses the caller's tag and sends type "2". data is final so each
        // anonymous callback below can capture it.
        new HttpClient.Builder()
                .tag(tag)
                .url("api/sp/product/spProduct/anon/getBroadcast")
                .params("type", "2")
                .bodyType(3,webInfoType)
                .build().post(mContext, new OnResultListener< BaseResultEntity<WebInfoEntity>>() {
            @Override
            public void onSuccess( BaseResultEntity<WebInfoEntity> result) {
                // The reply code is not checked, so a non-null result contributes its data
                // whatever the code. A null result yields null web info.
                StoreTypeAndWebEntity entity = new StoreTypeAndWebEntity(data, result != null ? result.getData() : null);
                loadedListener.onSuccess(0, entity);
            }

            // On either failure the categories are still delivered, with null web info, so code
            // consuming the entity must handle a missing web part.
            @Override
            public void onError(int code, String message) {
                StoreTypeAndWebEntity entity = new StoreTypeAndWebEntity(data, null);
                loadedListener.onSuccess(0, entity);
            }

            @Override
            public void onFailure(String failureMsg) {
                StoreTypeAndWebEntity entity = new StoreTypeAndWebEntity(data, null);
                loadedListener.onSuccess(0, entity);
            }
        });
    }
}
