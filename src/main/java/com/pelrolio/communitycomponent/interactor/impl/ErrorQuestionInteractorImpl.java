/*
 * Loads the wrong-question list and passes only its data, not the wrapping result entity, to a
 * BaseMultiLoadedListener typed for ArrayList<CollectionBean>. loadData enqueues one asynchronous
 * Retrofit call. Its callback reports the list with code 1, the server's message on a non-success
 * code, or the net_error string on a null body or a transport failure.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.CollectionBean;
import com.pelrolio.communitycomponent.interactor.ErrorQuestionInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.ErrorQuestionView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 错题实现类
 */
public class ErrorQuestionInteractorImpl implements ErrorQuestionInteractor {

    private Context context;
    /**
     * Typed for the list itself, unlike the listeners in CollectionBookInteractorImpl and
     * CollectionInteractorImpl, which receive TkBaseResultEntity.
     */
    private BaseMultiLoadedListener<ArrayList<CollectionBean>> loadedListener = null;
    private ErrorQuestionView errorQuestionView;


    public ErrorQuestionInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<CollectionBean>> loadedListener, ErrorQuestionView errorQuestionView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.errorQuestionView = errorQuestionView;
    }

    /**
     * hashCode is not read, and the request takes no parameters.
     */
    @Override
    public void loadData(String hashCode) {
        RetrofitService.getInstance(context).getErrorQuestionHomeList().enqueue(new Callback<TkBaseResultEntity<ArrayList<CollectionBean>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Response<TkBaseResultEntity<ArrayList<CollectionBean>>> response) {
                TkBaseResultEntity<ArrayList<CollectionBean>> collectionBeanResultEntity = response.body();
                // A null body, as for a non-2xx response, is reported as a network error.
                if (collectionBeanResultEntity != null) {
                    if (CommonUtils.isSuccess(collectionBeanResultEntity.getResultCode())) {
                        // Whatever getData returns, including null, is passed on unchecked. The
                        // code 1 differs from the 0 that CollectionBookInteractorImpl uses for the
                        // same endpoint.
                        loadedListener.onSuccess(1, collectionBeanResultEntity.getData());
                    } else {
                        loadedListener.onError(collectionBeanResultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<CollectionBean>>> call, Throwable t) {
                // Transport errors reach the listener as the same text as a null body.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });

    }
}
