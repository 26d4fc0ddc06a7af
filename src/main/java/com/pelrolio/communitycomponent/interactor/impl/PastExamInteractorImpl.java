/*
 * Loads the past exam list in one request and reports it to a listener. getListData builds a
 * paging request fixed to the first page of 100 entries. It runs the call through RetrofitService
 * on the IO scheduler, observes it on the main thread and applies the view's bindToLife
 * transformer. It then maps the result to onSuccess with tag 0 or to onError with a resource-based
 * message. The listener and view are fixed at construction and shared by every call.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.PastExamsEntity;
import com.pelrolio.communitycomponent.entity.RequestPastExamEntity;
import com.pelrolio.communitycomponent.interactor.PastExamInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.PastExamView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Each getListData call starts an independent subscription; nothing here prevents two overlapping
 * loads from both reaching the listener.
 */
public class PastExamInteractorImpl implements PastExamInteractor {
    private Context context;
    private BaseMultiLoadedListener<ArrayList<PastExamsEntity>> loadedListener = null;
    private PastExamView pastExamView;
    public PastExamInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<PastExamsEntity>> mBaseMultiLoadedListener,PastExamView mPastExamView){
        this.context=context;
        this.loadedListener=mBaseMultiLoadedListener;
        this.pastExamView=mPastExamView;
    }

    @Override
    public void getListData(String requestTag) {
        RequestPastExamEntity requestPastExamEntity=new RequestPastExamEntity();
        // Page 1 with size 100 is hard-coded, so one request covers at most 100 entries and no
        // later page is ever asked for.
        requestPastExamEntity.setPageNo(1);
        requestPastExamEntity.setPageSize(100);
        // The scheduler order matters: the request itself runs on IO, while onNext and onError run
        // on the main thread where the listener may touch views.
        RetrofitService.getInstance(context).getPastExam(requestPastExamEntity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(pastExamView.<TkBaseResultEntity<ArrayList<PastExamsEntity>>>bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<PastExamsEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<PastExamsEntity>> baseResult) {
                        if (baseResult!=null){
                            if (CommonUtils.isSuccess(baseResult.getResultCode())){
                                ArrayList<PastExamsEntity> pastExamsEntities = baseResult.getResultRntity();
                                // The list goes to the listener under tag 0 exactly as the server
                                // returned it.
                                loadedListener.onSuccess(0,pastExamsEntities);
                            }else {
                                // A non-success code shows the server message followed by the
                                // click-again hint, so the user is prompted to retry.
                                loadedListener.onError(baseResult.getResultMsg()+context.getString(R.string.common_click_again_msg));
                            }
                        }else{
                            // A null result is reported with the empty-data message, not the
                            // network error message.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every Throwable maps to the same friendly message, and the error detail
                        // is dropped.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
