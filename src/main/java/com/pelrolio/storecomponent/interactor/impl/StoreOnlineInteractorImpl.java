/*
 * Loads product categories under a parent id from the server and hands them to the listener given
 * at construction. getOnlineType posts the parent id, and the HTTP client parses the reply into a
 * result wrapper. Each callback makes one listener call: onSuccess with the category list when the
 * code is "1", onError with the server message for any other code, and onError with a generic
 * string resource otherwise.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.interactor.StoreOnlineInteractor;
import com.pelrolio.storecomponent.view.StoreOnlineView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 载入商品分类 接口实现
 */

public class StoreOnlineInteractorImpl implements StoreOnlineInteractor {

    private Context context;
    private StoreOnlineView storeOnlineView;
    private BaseMultiLoadedListener<ArrayList<StoreTypeEntity>> listener;

    public StoreOnlineInteractorImpl(Context context, StoreOnlineView storeOnlineView, BaseMultiLoadedListener<ArrayList<StoreTypeEntity>> listener) {
        this.context=context;
        this.storeOnlineView=storeOnlineView;
        this.listener=listener;
    }

    @Override
    public void getOnlineType(String tag,int productID) {
        // The anonymous TypeToken subclass keeps the full generic type, so the reply is parsed
        // into a wrapper around a list of categories.
        Type storeCommodityResultType = new TypeToken<BaseResultEntity<ArrayList<StoreTypeEntity>>>() {
        }.getType();
        // The int id is sent as its decimal text, so 12 becomes "12".
        new HttpClient.Builder()
                .tag(tag)
                .url("api/sp/splb/spProdLb/anon/getProdLbList2")
                .params("parentId", productID+"")
                .bodyType(3,storeCommodityResultType)
                .build().post(context, new OnResultListener<BaseResultEntity<ArrayList<StoreTypeEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<StoreTypeEntity>> result) {
                if(result!=null){
                    // Comparing from the literal side means a result with a null code goes to
                    // onError instead of throwing.
                    if("1".equals(result.getCode())){
                        listener.onSuccess(0,result.getData());
                    }else{
                        listener.onError(result.getMessage());
                    }
                }else{
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }

            }

            // Transport failures and HTTP errors drop their own message and report only the
            // localized generic text, as a null result does.
            @Override
            public void onFailure(String failureMsg) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
