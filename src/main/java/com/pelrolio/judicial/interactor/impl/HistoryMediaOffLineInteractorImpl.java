/*
 * Reads one page of media history from the local view model off the main thread and delivers it to
 * a listener. Observable.just starts a one-item stream whose value map ignores. map turns the page
 * number and size into a row range and queries the view model on an IO thread, passing along the
 * online flag. The result is observed on the main thread. A successful list goes to the listener
 * under the caller's event tag, while any exception goes to the view as the generic error message
 * instead of the listener.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.interactor.HistoryMediaOffLineInteractor;
import com.pelrolio.judicial.view.HistoryMediaView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HistoryMediaOffLineInteractorImpl implements HistoryMediaOffLineInteractor {
    private Context context;
    private MediaHistoryViewModel mediaHistoryViewModel;
    private HistoryMediaView historyMediaView;
    private BaseMultiLoadedListener<List<MediaHistoryEntity>> listener;

    public HistoryMediaOffLineInteractorImpl(Context context, HistoryMediaView historyMediaView, MediaHistoryViewModel mediaHistoryViewModel, BaseMultiLoadedListener<List<MediaHistoryEntity>> listener) {
        this.context = context;
        this.historyMediaView = historyMediaView;
        this.mediaHistoryViewModel = mediaHistoryViewModel;
        this.listener = listener;
    }

    @Override
    public void getHistoryMediaOffLine(String tag, final int event_tag, final int pageNum, final int pageSize, final Boolean isOnLine) {

        Observable.just("")
                .map(new Function<String, List<MediaHistoryEntity>>() {
                    @Override
                    public List<MediaHistoryEntity> apply(String s) throws Exception {
                        // For pageNum 2 and pageSize 10, the two bounds passed are 10 and 20;
                        // pageNum counts from 1, so 0 would give bounds of -10 and 0.
                        if (mediaHistoryViewModel!=null){
                            //返回数据对象 pageNum为当前页 pageSize为每页的条数
                            return mediaHistoryViewModel.getMediaHistoryList((pageNum - 1) * pageSize, pageNum * pageSize,isOnLine);
                        }
                        // RxJava 2 rejects a null value from map, so this path, or a null list
                        // from the view model, ends in onError, and the error text is shown on the
                        // view.
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediaHistoryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(List<MediaHistoryEntity> mediaHistoryEntity) {
                        // The stream emits at most once, so the listener is called at most once
                        // per request.
                        listener.onSuccess(event_tag,mediaHistoryEntity);
                    }
                    @Override
                    public void onError(Throwable e) {
                        historyMediaView.showError(context.getString(R.string.common_error_friendly_msg));
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
