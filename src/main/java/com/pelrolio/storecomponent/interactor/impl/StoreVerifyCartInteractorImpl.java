/*
 * Sends the cart contents to the server for validation and passes the resulting offers entity to
 * the listener. getRefreshCommodity converts the SparseArray of cart entries into a list of id and
 * quantity pairs, adds the current user id, serializes the request to JSON as the data field, and
 * posts it. Each callback makes one listener call: onSuccess on code "1", onError with the server
 * message for other codes, or onError with a generic string resource on a null result or request
 * failure.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreCommoditySpecialOffersEntity;
import com.pelrolio.storecomponent.entity.StoreRequestVerifyEntity;
import com.pelrolio.storecomponent.entity.StoreRequestVerifyProductListEntity;
import com.pelrolio.storecomponent.interactor.StoreVerifyCartInteractor;
import com.pelrolio.storecomponent.view.StoreVerifyCartView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 返回系统更新的商品库存、优惠和价格 接口实现
 */
public class StoreVerifyCartInteractorImpl implements StoreVerifyCartInteractor {

    private Context context;
    private StoreVerifyCartView verifyCartView;
    private BaseMultiLoadedListener<StoreCommoditySpecialOffersEntity> loadedListener;

    public StoreVerifyCartInteractorImpl(Context context, StoreVerifyCartView verifyCartView, BaseMultiLoadedListener<StoreCommoditySpecialOffersEntity> loadedListener) {
        this.context=context;
        this.verifyCartView=verifyCartView;
        this.loadedListener=loadedListener;
    }

    @Override
    public void getRefreshCommodity(String tag, SparseArray<StoreCommodityEntity> quantityMap) {
        StoreRequestVerifyEntity entity = new StoreRequestVerifyEntity();
        ArrayList<StoreRequestVerifyProductListEntity> list = new ArrayList<>();
        StoreRequestVerifyProductListEntity productListEntity;
        // Each key becomes the entry's id and each value supplies its quantity. SparseArray
        // iterates keys in ascending order, so key 7 with quantity 2 and key 3 with quantity 5
        // give [(3,5),(7,2)]. Every value must be non-null because getQuantity is called on it. An
        // empty map still sends a request with an empty list.
        for (int i = 0; i < quantityMap.size(); i++) {
            productListEntity = new StoreRequestVerifyProductListEntity(quantityMap.keyAt(i), quantityMap.valueAt(i).getQuantity());
            list.add(productListEntity);
        }
        // The user id is read from the application singleton at call time rather than stored in
        // this object, so it reflects whoever is current when the request is built.
        entity.setUserId(AppApplication.getInstance().getUserId_2());
        entity.setProductList(list);

        Type storeRequestVerifyProductListType = new TypeToken<BaseResultEntity<StoreCommoditySpecialOffersEntity>>() {
        }.getType();
        new HttpClient.Builder()
                .tag(tag)
                .url("api/sp/product/spProduct/anon/validateShoppingCart")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, storeRequestVerifyProductListType)
                .build().post(context, new OnResultListener<BaseResultEntity<StoreCommoditySpecialOffersEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreCommoditySpecialOffersEntity> result) {
                if(result!=null){
                    if("1".equals(result.getCode())){
                        // The offers entity is forwarded as parsed. Only code "1" counts as
                        // success, and a null code goes to onError.
                        loadedListener.onSuccess(0,result.getData());
                    }else{
                        loadedListener.onError(result.getMessage());
                    }
                }else{
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            // Both failure paths ignore the supplied message and code, so every transport problem
            // looks identical to the listener.
            @Override
            public void onFailure(String failureMsg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
