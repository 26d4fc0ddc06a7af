/*
 * Sends a keyword search through the enqueue-style Retrofit call getSearchData and reports the
 * outcome to the listener given at construction. Only the keyword is put into
 * RequestSearchEntityNew. A success arrives at the listener under tag 0 with the list of
 * TkSearchEntity. A server refusal forwards resultMsg. A missing body and a transport failure both
 * send the internet_code string, so the listener cannot distinguish them.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestSearchEntityNew;
import com.pelrolio.communitycomponent.entity.TkSearchEntity;
import com.pelrolio.communitycomponent.interactor.SearchInteractorNew;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.SearchViewNew;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Function:新的搜索
 */

public class SearchInteractorImplNew implements SearchInteractorNew {
    private Context context;
    private BaseMultiLoadedListener<ArrayList<TkSearchEntity>> loadedListener = null;
    private SearchViewNew searchView;

    /**
     * The listener is typed to the TkSearchEntity list, matching the data this class hands to
     * onSuccess.
     */
    public SearchInteractorImplNew(Context context, BaseMultiLoadedListener<ArrayList<TkSearchEntity>>
            loadedListener, SearchViewNew searchView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.searchView = searchView;
    }
    @Override
    public void loadData(String requestTag, String keyWord, int pageNum, int pageSize) {
        RequestSearchEntityNew rsen = new RequestSearchEntityNew();
        rsen.setKeyWord(keyWord);
        RetrofitService.getInstance(context).getSearchData(rsen)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<TkSearchEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<TkSearchEntity>>> call, Response<TkBaseResultEntity<ArrayList<TkSearchEntity>>> response) {
                        TkBaseResultEntity<ArrayList<TkSearchEntity>> entity = response.body();
                        // A null body, as for a non-2xx reply, is reported as a network error.
                        if (entity != null) {
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                // The tag is always 0 here because this class issues only one kind
                                // of request.
                                loadedListener.onSuccess(0, entity.getData());
                            } else {
                                loadedListener.onError(entity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getResources().getString(R.string.internet_code));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<TkSearchEntity>>> call, Throwable t) {
                        // The Throwable is dropped; the listener gets only the same text as for a
                        // missing body.
                        loadedListener.onError(context.getResources().getString(R.string.internet_code));
                    }
                });
    }
}
