/*
 * Adds saved playback progress to a list of downloaded media before handing it to a
 * BaseMultiLoadedListener. getMediaData starts a chain of two local history lookups by entry id,
 * each run on an IO thread with results applied on the main thread. setVideoPosition queries with
 * argument 2 and copies complete length and total size into video position and media duration. It
 * then always calls setAudioPosition, which queries with argument 1 and copies complete length
 * into audio position. Because the second lookup starts only after the first emits or fails, the
 * listener is called once, with the same list changed in place.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.interactor.MediaLocalPlayerInteractor;
import com.pelrolio.mediacomponent.view.MediaLocalView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MediaLocalPlayerInteractorImp implements MediaLocalPlayerInteractor {
    private Context context;
    private MediaLocalView mediaLocalView;
    private BaseMultiLoadedListener<ArrayList<DBDownloadExtraEntity>> loadedListener;
    /**
     * May be null; both lookups then skip the query in their map step.
     */
    private MediaHistoryViewModel mediaHistoryViewModel;


    public MediaLocalPlayerInteractorImp(MediaHistoryViewModel mediaHistoryViewModel, Context context, MediaLocalView mediaLocalView, BaseMultiLoadedListener<ArrayList<DBDownloadExtraEntity>> loadedListener) {
        this.context = context;
        this.mediaLocalView = mediaLocalView;
        this.loadedListener = loadedListener;
        this.mediaHistoryViewModel = mediaHistoryViewModel;
    }

    @Override
    public void getMediaData(final String requestTag, ArrayList<DBDownloadExtraEntity> dbDownloadEntities) {

        // requestTag is not used; the list must be non-null because setVideoPosition reads its
        // size right away.
        setVideoPosition(dbDownloadEntities);
    }


    /**
     * First step of the chain; it always moves on to setAudioPosition, whether the lookup finds
     * rows, finds none or fails.
     */
    private void setVideoPosition(final ArrayList<DBDownloadExtraEntity> dbDownloadEntities) {

        // Ids follow list order. An empty list gives an empty array, and the lookup still runs.
        final String[] arr = new String[dbDownloadEntities.size()];
        for (int i = 0; i < dbDownloadEntities.size(); ++i) {
            arr[i] = dbDownloadEntities.get(i).getId();
        }

        // The empty string only triggers the chain. The map runs on an IO thread because of
        // subscribeOn, and onNext runs on the main thread because of observeOn.
        Observable.just("")
                .map(new Function<String, List<MediaHistoryEntity>>() {
                    @Override
                    public List<MediaHistoryEntity> apply(String s) throws Exception {
                        if (mediaHistoryViewModel != null) {
                            // Argument 2 selects the history rows whose values are written into
                            // video position and duration below.
                            return mediaHistoryViewModel.getLocalMediaListByIds(arr, 2);
                        } else {
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediaHistoryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MediaHistoryEntity> value) {
                        // A null or empty result leaves every entry untouched but still moves on
                        // to the audio step.
                        if (value != null && value.size() > 0) {
                            for (int i = 0; i < value.size(); ++i) {
                                MediaHistoryEntity historyEntity = value.get(i);
                                // For each history row, only the first download entry with an
                                // equal id is updated. For example, rows [x] against entries [x,
                                // y] set values on x only.
                                for (int j = 0; j < dbDownloadEntities.size(); ++j) {
                                    if (TextUtils.equals(historyEntity.getId(), dbDownloadEntities.get(j).getId())) {
                                        dbDownloadEntities.get(j).setVideoPosition(historyEntity.getCompleteLength());
                                        dbDownloadEntities.get(j).setMediaDuration(historyEntity.getTotalSize());
                                        break;
                                    }
                                }
                            }
                            setAudioPosition(dbDownloadEntities);
                        } else {
                            setAudioPosition(dbDownloadEntities);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup still continues the chain, so the listener is called
                        // even when video progress could not be read.
                        setAudioPosition(dbDownloadEntities);
                        String message = e.getMessage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Second and last step: it fills the audio position and then always reports the list through
     * onSuccess, whether the lookup succeeds or fails.
     */
    private void setAudioPosition(final ArrayList<DBDownloadExtraEntity> dbDownloadEntities) {

        final String[] arr = new String[dbDownloadEntities.size()];
        for (int i = 0; i < dbDownloadEntities.size(); ++i) {
            arr[i] = dbDownloadEntities.get(i).getId();
        }

        Observable.just("")
                .map(new Function<String, List<MediaHistoryEntity>>() {
                    @Override
                    public List<MediaHistoryEntity> apply(String s) throws Exception {
                        if (mediaHistoryViewModel != null) {
                            // Argument 1 selects the history rows whose complete length becomes
                            // the audio position; the duration set in the video step is kept.
                            return mediaHistoryViewModel.getLocalMediaListByIds(arr, 1);
                        } else {
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediaHistoryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MediaHistoryEntity> value) {
                        if (value != null && value.size() > 0) {
                            for (int i = 0; i < value.size(); ++i) {
                                MediaHistoryEntity historyEntity = value.get(i);
                                for (int j = 0; j < dbDownloadEntities.size(); ++j) {
                                    if (TextUtils.equals(historyEntity.getId(), dbDownloadEntities.get(j).getId())) {
                                        // Only the audio position is written; the video position
                                        // and media duration from the previous step stay as they
                                        // were.
                                        dbDownloadEntities.get(j).setAudioPosition(historyEntity.getCompleteLength());
                                        break;
                                    }
                                }
                            }

                            // Both branches report success with the same list object, so callers
                            // always get the entries, with or without audio progress.
                            loadedListener.onSuccess(0, dbDownloadEntities);
                        } else {
                            loadedListener.onSuccess(0, dbDownloadEntities);

                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failed audio lookup still reports success, with whatever the video
                        // step managed to set.
                        loadedListener.onSuccess(0, dbDownloadEntities);
                        String message = e.getMessage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
