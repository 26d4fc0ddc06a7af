/*
 * Runs a paged exam search as an RxJava stream. The request is built from the keyword, page number
 * and page size, executed on the io scheduler, and observed on the Android main thread. It is
 * composed with the transformer from searchView.bindToLife(). Successes reach the listener under
 * the event_tag the caller supplied. Error texts either get a fixed resource suffix or fall back
 * to other resource strings, depending on how the search failed.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestSearchExamEntity;
import com.pelrolio.communitycomponent.entity.SearchResultItemEntity;
import com.pelrolio.communitycomponent.interactor.SearchInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.SearchView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SearchInteractorImpl implements SearchInteractor{
    private Context context;
    private BaseMultiLoadedListener<ArrayList<SearchResultItemEntity>> loadedListener = null;
    private SearchView searchView;

    public SearchInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<SearchResultItemEntity>>
            loadedListener, SearchView searchView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.searchView =searchView;
    }

    @Override
    public void loadData(String requestTag, final int event_tag, String keyWord, int pageNum,int pageSize) {
        RequestSearchExamEntity param = new RequestSearchExamEntity();
        param.setKeyword(keyWord);
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        // observeOn comes before compose and subscribe, so the transformer and every Observer
        // callback below run on the main thread while the request runs on an io thread.
        RetrofitService.getInstance(context).getSearchExam(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(searchView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<SearchResultItemEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<SearchResultItemEntity>> result) {
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getResultCode())) {

                                // The payload comes from getResultRntity rather than getData,
                                // typed as the list of SearchResultItemEntity.
                                loadedListener.onSuccess(event_tag, result.getResultRntity());
                            } else {
                                // The server text and the click-again resource are joined with no
                                // separator, for example "X" followed directly by the retry
                                // prompt.
                                loadedListener.onError(result.getResultMsg() + context.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream error, network or otherwise, gets one friendly message; the
                        // Throwable itself is discarded.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
