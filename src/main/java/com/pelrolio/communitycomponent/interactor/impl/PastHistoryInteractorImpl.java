/*
 * Loads one page of history records of a given type and reports it to a listener together with a
 * caller-chosen event tag. getListData copies pageNum, pageSize and type into the request. It
 * sends the request through RetrofitService on the IO scheduler, observes on the main thread and
 * applies the view's bindToLife transformer. On a success code the listener gets the list along
 * with the same event_tag that was passed in. Otherwise it gets onError with a resource-based
 * message.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.HistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;
import com.pelrolio.communitycomponent.interactor.PastHistoryInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.HistoryView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Holds no paging cursor of its own; the caller tracks pageNum and decides when to ask for the
 * next page.
 */
public class PastHistoryInteractorImpl implements PastHistoryInteractor {
    private Context context;
    private BaseMultiLoadedListener<ArrayList<HistoryEntity>> loadedListener = null;
    private HistoryView historyView;

    public PastHistoryInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<HistoryEntity>> mBaseMultiLoadedListener, HistoryView mHistoryView) {
        this.context = context;
        this.loadedListener = mBaseMultiLoadedListener;
        this.historyView = mHistoryView;
    }

    @Override
    public void getListData(String requestTag, final int event_tag, String type, int pageNum, int pageSize) {
        RequestHistoryEntity requestHistoryEntity = new RequestHistoryEntity();
        // Paging values go through as given, for example pageNum 3 with pageSize 20 asks the
        // server for its third page of 20.
        requestHistoryEntity.setPageNo(pageNum);
        requestHistoryEntity.setPageSize(pageSize);
        requestHistoryEntity.setType(type);
        RetrofitService.getInstance(context).getZTHistory(requestHistoryEntity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(historyView.<TkBaseResultEntity<ArrayList<HistoryEntity>>>bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<HistoryEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<HistoryEntity>> baseResult) {
                        if (baseResult != null) {
                            if (CommonUtils.isSuccess(baseResult.getResultCode())) {
                                // This is the only path that carries event_tag; the error
                                // callbacks carry a message alone, so the caller cannot match an
                                // error to a particular request.
                                loadedListener.onSuccess(event_tag, baseResult.getResultRntity());
                            } else {
                                // A non-success code gives the server message plus the click-again
                                // hint.
                                loadedListener.onError(baseResult.getResultMsg() + context.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            // A null result uses the empty-data message.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable collapses into the one friendly message.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
