/*
 * Loads one page of history records and reports it to a listener, choosing the endpoint from a
 * kind string. getListData dispatches "CP1" to cp1LoadData and "CP2" to cp2LoadData. Both copy the
 * page number and size into a RequestHistoryEntity and run the matching RetrofitService call on an
 * io thread. They switch to the main thread through the view's bindToLife transformer and map the
 * wrapped result to onSuccess or onError. The caller's event_tag is carried through unchanged, so
 * the listener gets it back with the data.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.HistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;
import com.pelrolio.communitycomponent.interactor.HistoryInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.HistoryView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HistoryInteractorImpl implements HistoryInteractor {

    private Context context;
    /**
     * Shared by both loaders, so CP1 and CP2 results reach the same onSuccess, each carrying
     * whatever event_tag its call passed.
     */
    private BaseMultiLoadedListener<ArrayList<HistoryEntity>> loadedListener = null;
    private HistoryView historyView;

    public HistoryInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<HistoryEntity>> loadedListener, HistoryView historyView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.historyView = historyView;
    }

    /**
     * Matching is exact and case-sensitive. Because equals is called on the literal, a null kind
     * matches no branch and is not dereferenced.
     */
    @Override
    public void getListData(String presenterTag, int event_tag, String kind, String id, int pageNumber, int pageSize) {
        if ("CP1".equals(kind)) {
            cp1LoadData(presenterTag, event_tag, pageNumber, pageSize);
        } else if ("CP2".equals(kind)) {
            cp2LoadData(presenterTag, event_tag, pageNumber, pageSize);
        } else if ("ZT".equals(kind)) {
        } else if ("TG".equals(kind)) {
        }
    }

    /**
     * event_tag is declared final so the anonymous observer below can capture it and return it in
     * onSuccess.
     */
    private void cp2LoadData(final String presenterTag, final int event_tag, int pageNumber, int pageSize) {
        RequestHistoryEntity entity = new RequestHistoryEntity();
        // Paging values are sent as given: pageNumber 2 and pageSize 20 ask for pageNo 2 with
        // pageSize 20. Nothing checks for zero or negative values.
        entity.setPageNo(pageNumber);
        entity.setPageSize(pageSize);
        RetrofitService.getInstance(context)
                .getCP2HistoryList(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(historyView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<HistoryEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<HistoryEntity>> tkBaseResultEntity) {
                        if (tkBaseResultEntity != null) {
                            // The tag is echoed only on success. onError receives just a message,
                            // so the listener cannot tell from that call which request failed.
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                // 请求成功
                                loadedListener.onSuccess(event_tag, tkBaseResultEntity.getResultRntity());
                            } else {
                                loadedListener.onError(tkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            // A null wrapper gives common_empty_msg; a failing code gives the
                            // server message followed by common_click_again_msg.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream error maps to the same friendly text, whichever endpoint
                        // failed.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as cp2LoadData except for the getCP1HistoryList endpoint, so a change to the
     * response handling has to be made in both.
     */
    private void cp1LoadData(final String presenterTag, final int event_tag, int pageNumber, int pageSize) {
        RequestHistoryEntity entity = new RequestHistoryEntity();
        entity.setPageNo(pageNumber);
        entity.setPageSize(pageSize);
        RetrofitService.getInstance(context)
                .getCP1HistoryList(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(historyView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<HistoryEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<HistoryEntity>> tkBaseResultEntity) {
                        if (tkBaseResultEntity != null) {
                            // On success the caller's event_tag goes back unchanged with the
                            // getResultRntity list; a call made with event_tag 1 yields
                            // onSuccess(1, list).
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                // 请求成功
                                loadedListener.onSuccess(event_tag, tkBaseResultEntity.getResultRntity());
                            } else {
                                loadedListener.onError(tkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
