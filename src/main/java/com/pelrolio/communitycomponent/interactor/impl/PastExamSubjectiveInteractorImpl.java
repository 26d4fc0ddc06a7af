/*
 * Loads subjective past exam entries for one question type through a plain Retrofit Call instead
 * of an Rx stream. loadData puts qtype into the request and enqueues the call. The callback turns
 * the response into exactly one listener call. Because there is no bindToLife step, nothing here
 * cancels the call when the view goes away, and the callbacks still run after it. A success passes
 * the data list with tag 0. Every other outcome passes a message string to onError.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.PastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.entity.RequestPastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.interactor.PastExamSubjectiveInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.PastExamSubjectiveView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view field is stored in the constructor but no method reads it, so the listener is the only
 * channel results go through.
 */
public class PastExamSubjectiveInteractorImpl implements PastExamSubjectiveInteractor {

    private Context context;
    private PastExamSubjectiveView pastExamSubjectiveView;
    private BaseMultiLoadedListener<ArrayList<PastExamSubjectiveEntity>> loadedListener = null;

    public PastExamSubjectiveInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<PastExamSubjectiveEntity>> mBaseMultiLoadedListener, PastExamSubjectiveView mPastExamSubjectiveView) {
        this.context = context;
        this.loadedListener = mBaseMultiLoadedListener;
        this.pastExamSubjectiveView = mPastExamSubjectiveView;
    }

    @Override
    public void loadData(String requestTag, String qtype) {
        RequestPastExamSubjectiveEntity requestPastExamSubjectiveEntity = new RequestPastExamSubjectiveEntity();
        // qtype is copied into the request as given, including null or an empty string; no check
        // is made here.
        requestPastExamSubjectiveEntity.setQtype(qtype);
        // enqueue runs the call asynchronously, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread by default, which lets the listener update views.
        RetrofitService.getInstance(context).getPastExamSubjective(requestPastExamSubjectiveEntity)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<PastExamSubjectiveEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<PastExamSubjectiveEntity>>> call,
                                           Response<TkBaseResultEntity<ArrayList<PastExamSubjectiveEntity>>> response) {
                        // body() is null for non-2xx responses. In that case, and for any other
                        // null body, the listener gets the internet_code error.
                        TkBaseResultEntity<ArrayList<PastExamSubjectiveEntity>> resultEntity = response.body();
                        if (resultEntity != null) {
                            if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                // The payload is read through getData, not the getResultRntity
                                // accessor used by the Rx-based interactors, so the two response
                                // shapes are not interchangeable.
                                ArrayList<PastExamSubjectiveEntity> pastExamSubjectiveEntities = resultEntity.getData();
                                loadedListener.onSuccess(0, pastExamSubjectiveEntities);
                            } else {
                                // The server message is passed alone, with no click-again suffix
                                // appended.
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getResources().getString(R.string.internet_code));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<PastExamSubjectiveEntity>>> call, Throwable t) {
                        // Transport failures such as no connection or a timeout give the same
                        // internet_code message as a null body, so the listener cannot tell the
                        // two cases apart.
                        loadedListener.onError(context.getResources().getString(R.string.internet_code));
                    }
                });
    }
}
