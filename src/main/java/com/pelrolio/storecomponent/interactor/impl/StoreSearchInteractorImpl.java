/*
 * Searches products by keyword and reports the matching list to the listener passed in the
 * constructor. getSearch posts the keyword text unchanged as the keywords field, and the HTTP
 * client parses the reply into a wrapper around a product list. Each callback makes one listener
 * call: onSuccess with the list on code "1", onError with the server message on any other code, or
 * onError with a generic string resource when the result is null or the request fails.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.interactor.StoreSearchInteractor;
import com.pelrolio.storecomponent.view.StoreSearchListView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 搜索商品
 */
public class StoreSearchInteractorImpl implements StoreSearchInteractor {
    private Context mContext;
    private BaseMultiLoadedListener<ArrayList<StoreCommodityEntity>> loadedListener = null;
    private StoreSearchListView searchListView;

    public StoreSearchInteractorImpl(Context mContext, BaseMultiLoadedListener<ArrayList<StoreCommodityEntity>> loadedListener, StoreSearchListView searchListView) {
        this.mContext = mContext;
        this.loadedListener = loadedListener;
        this.searchListView = searchListView;
    }

    @Override
    public void getSearch(String tag, String search) {
        // The TypeToken subclass captures the generic list type, so the reply is parsed into
        // product entities instead of raw maps.
        Type storeCommodityResultType = new TypeToken< BaseResultEntity<ArrayList<StoreCommodityEntity>>>() {
        }.getType();
        new HttpClient.Builder()
                .tag(tag)
                .url("api/sp/product/spProduct/anon/getProductListByKeywords")
                .params("keywords", search)
                .bodyType(3,storeCommodityResultType)
                .build().post(mContext, new OnResultListener< BaseResultEntity<ArrayList<StoreCommodityEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<StoreCommodityEntity>> result) {
                if(result!=null){
                    if("1".equals(result.getCode())){
                        // The list is forwarded as parsed, with no filtering or copying here.
                        loadedListener.onSuccess(0,result.getData());
                    }else{
                        loadedListener.onError(result.getMessage());
                    }
                }else{
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }


            }


            // Server error codes and network failures both discard their detail and show the same
            // friendly message, so the view cannot tell them apart.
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
}
