/*
 * Fetches a class's detail, then overlays locally stored playback progress before handing it to
 * the listener. On a successful response whose data has a video list, setVideoPosition reads
 * history records of kind 2 for the listed ids and writes video position and duration into
 * matching entries. It then chains into setAudioPosition, which reads kind 1 records, writes audio
 * position, and only then calls onSuccess. Both lookups run on the RxJava io scheduler, apply
 * results on the Android main thread, and mutate the same entity in place. A failed lookup skips
 * its overlay but never blocks delivery.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaDetailEntity;
import com.pelrolio.mediacomponent.interactor.MediaDetailInteractor;
import com.pelrolio.mediacomponent.view.MediaDetailView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MediaDetailInteractorImp implements MediaDetailInteractor {
    private Context context;
    private MediaDetailView mediaDetailView;
    private BaseMultiLoadedListener<MediaDetailEntity> loadedListener;
    private MediaHistoryViewModel mediaHistoryViewModel;

    /**
     * mediaHistoryViewModel may be null; in that case the history lookups fall through to
     * delivering the entity without merged progress.
     */
    public MediaDetailInteractorImp(MediaHistoryViewModel mediaHistoryViewModel, Context context, MediaDetailView mediaDetailView, BaseMultiLoadedListener<MediaDetailEntity> loadedListener) {
        this.context = context;
        this.mediaDetailView = mediaDetailView;
        this.loadedListener = loadedListener;
        this.mediaHistoryViewModel = mediaHistoryViewModel;
    }

    @Override
    public void getMediaPlayData(final String event_tag, String id) {
        RequestMediaDetailEntity entity = new RequestMediaDetailEntity();
        entity.setClassId(id);
        // The request body is the class id wrapped in a RequestMediaDetailEntity, sent as JSON
        // under "data".
        new HttpClient.Builder()
                .tag(event_tag)
                .url("api/other/freeclassvideo/anon/get/details/new")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaDetailEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MediaDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaDetailEntity> result) {
                        if (result != null) {
                            // isSuccess decides on the code. A non-success code forwards the
                            // server's message, and a null body gets the empty-data string.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                // Saved progress is merged before delivery when the entity has a
                                // video list; otherwise it is delivered as received.
                                if (result.getData() != null && result.getData().getVideoList() != null) {
                                    setVideoPosition(result.getData());
                                } else {
                                    loadedListener.onSuccess(0, result.getData());
                                }
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Network failures and HTTP errors map to the same friendly message, and
                        // no history lookup runs.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    /**
     * Collects every video id into an array and looks up kind-2 history for them off the main
     * thread. It then copies completed length and total size into each matching video entry. It
     * always continues with setAudioPosition, whether the lookup found rows, found none or failed.
     * The captured videoList belongs to the entity delivered later, so the writes land in what the
     * listener receives.
     */
    private void setVideoPosition(final MediaDetailEntity mediaDetailEntity) {
        final List<MediaDetailEntity.VideoListBean> videoList = mediaDetailEntity.getVideoList();
        // The array has exactly one slot per video, so an empty list queries with an empty array.
        final String[] arr = new String[videoList.size()];
        for (int i = 0; i < videoList.size(); i++) {
            arr[i] = videoList.get(i).getId();
        }
        // just("") emits a single dummy value whose only role is to run the map on the io
        // scheduler; the value itself is ignored.
        Observable.just("").map(new Function<String, List<MediaHistoryEntity>>() {
            @Override
            public List<MediaHistoryEntity> apply(String s) throws Exception {
                if (mediaHistoryViewModel != null) {
                    return mediaHistoryViewModel.getMediaListByIds(arr, 2);
                }
                // RxJava 2 rejects a null from map, so this path raises a NullPointerException
                // that reaches onError below. That path still continues to the audio step.
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MediaHistoryEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<MediaHistoryEntity> mediaHistoryEntities) {
                if (mediaHistoryEntities != null && mediaHistoryEntities.size() > 0) {
                    for (int i = 0; i < mediaHistoryEntities.size(); i++) {
                        MediaHistoryEntity mediaHistoryEntity = mediaHistoryEntities.get(i);
                        // For each history row, the break means only the first video with an equal
                        // id is updated. TextUtils.equals treats two null ids as equal. Example:
                        // ids [a, b] and one row for b with completeLength 120 and totalSize 300
                        // give b videoPosition 120 and mediaDuration 300, and leave a unchanged.
                        for (int j = 0; j < videoList.size(); j++) {
                            if (TextUtils.equals(mediaHistoryEntity.getId(), videoList.get(j).getId())) {
                                videoList.get(j).setVideoPosition(mediaHistoryEntity.getCompleteLength());
                                videoList.get(j).setMediaDuration(mediaHistoryEntity.getTotalSize());
                                break;
                            }
                        }
                    }
                    // Both branches continue to the audio step, so an empty result only skips the
                    // video overlay.
                    setAudioPosition(mediaDetailEntity);
                } else {
                    setAudioPosition(mediaDetailEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup still proceeds to the audio step; the error is otherwise
                // dropped.
                setAudioPosition(mediaDetailEntity);
                e.getMessage();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Repeats the lookup with kind 1 and writes only audio position. It then ends the chain by
     * calling onSuccess with code 0 in every outcome: rows found, none found, or lookup failed.
     */
    private void setAudioPosition(final MediaDetailEntity mediaDetailEntity) {
        final List<MediaDetailEntity.VideoListBean> videoList = mediaDetailEntity.getVideoList();
        final String[] arr = new String[videoList.size()];
        for (int i = 0; i < videoList.size(); i++) {
            arr[i] = videoList.get(i).getId();
        }
        Observable.just("").map(new Function<String, List<MediaHistoryEntity>>() {
            @Override
            public List<MediaHistoryEntity> apply(String s) throws Exception {
                if (mediaHistoryViewModel != null) {
                    // Kind 1 here, versus 2 in setVideoPosition, selects which history records are
                    // read. The same null view model rule applies and leads to onError.
                    return mediaHistoryViewModel.getMediaListByIds(arr, 1);
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MediaHistoryEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<MediaHistoryEntity> mediaHistoryEntities) {
                if (mediaHistoryEntities != null && mediaHistoryEntities.size() > 0) {
                    for (int i = 0; i < mediaHistoryEntities.size(); i++) {
                        MediaHistoryEntity mediaHistoryEntity = mediaHistoryEntities.get(i);
                        for (int j = 0; j < videoList.size(); j++) {
                            if (TextUtils.equals(mediaHistoryEntity.getId(), videoList.get(j).getId())) {
                                // Only audio position is copied, so mediaDuration keeps the value
                                // set by the video step.
                                videoList.get(j).setAudioPosition(mediaHistoryEntity.getCompleteLength());
                                break;
                            }
                        }
                    }
                    loadedListener.onSuccess(0, mediaDetailEntity);
                } else {
                    loadedListener.onSuccess(0, mediaDetailEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Delivery happens even when this lookup fails, carrying whatever the video step
                // already wrote.
                loadedListener.onSuccess(0, mediaDetailEntity);
                e.getMessage();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
