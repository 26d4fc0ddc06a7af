/*
 * Sends three note (dot) requests for a video to the server: add, delete and fetch. Each posts a
 * JSON body under the "data" parameter and passes the outcome to a listener supplied by the
 * caller. It also maps subject names to short codes. It reads a saved playback position from one
 * of two local view models: the lookup runs on an IO thread, and the result comes back on the main
 * thread through HistoryPositionListener. No state is kept between calls.
 */
package com.pelrolio.mediacomponent.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.db.MediaRePlayViewModel;
import com.pelrolio.app.entity.live.ReplayEntity;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.mediacomponent.entity.MediaNoteListEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaNoteEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MediaPlayerUtil {
    /**
     * Sends videoId, dotTime and dotDesc. onNoteAddListener is called without a null check, so
     * callers must pass one.
     */
    public static void postNotes(Context mContext, String videoId, String dotTime, String dotDesc, OnNoteAddListener onNoteAddListener) {
        new HttpClient.Builder()
                .tag("postNote")
                .url("/api/center/playdotuser/submit")
                .params("data", GsonUtils.getJson(new RequestMediaNoteEntity(videoId, dotTime, dotDesc)))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaNoteListEntity>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<MediaNoteListEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaNoteListEntity> object) {
                // Success is decided by the response code alone, and the server message is handed
                // to the listener.
                if (CommonUtils.isSuccess(object.getCode())) {
                    onNoteAddListener.addSuccess(object.getMessage());
                } else {
                    ToastUtils.showShortToast(mContext, "添加失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Network and server errors fall through to the default handling of
                // OnResultListener, and the add listener is not told.
                super.onError(errorCode, errorMessage);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }
        });

    }

    /**
     * The note to remove is identified by videoId and dotTime only. Unlike the add path, no
     * description is sent.
     */
    public static void deleteNotes(Context mContext, String videoId, String dotTime, OnNoteDeleteListener onNoteDeleteListener) {
        new HttpClient.Builder()
                .tag("postNote")
                .url("/api/center/playdotuser/deleteDot")
                .params("data", GsonUtils.getJson(new RequestMediaNoteEntity(videoId, dotTime)))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaNoteListEntity>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<MediaNoteListEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaNoteListEntity> object) {
                if (CommonUtils.isSuccess(object.getCode())) {
                    // onNoteDeleteListener is called without a null check, so callers must pass
                    // one.
                    onNoteDeleteListener.deleteSuccess(object.getMessage());
                } else {
                    ToastUtils.showShortToast(mContext, "删除失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }
        });

    }
    /**
     * Fetches every note for one video. Here the listener may be null, and then a successful
     * result is dropped.
     */
    public static void getNotes(Context mContext, String videoId, OnNoteChangedListener listener) {
        new HttpClient.Builder()
                .tag("getNotes")
                .url("/api/center/playdotuser/getDot")
                .params("data", GsonUtils.getJson(new RequestMediaNoteEntity(videoId)))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaNoteListEntity>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<MediaNoteListEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaNoteListEntity> object) {
                // Both a success code and a non-null data payload are required. Otherwise the user
                // sees a toast and the listener is not called.
                if (object.getData() != null && CommonUtils.isSuccess(object.getCode())) {
                    if (listener != null) {
                        listener.getNotes(object.getData());
                    }
                } else {
                    ToastUtils.showShortToast(mContext, "暂未获取到笔记信息");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }
        });
    }

    public interface OnNoteAddListener {
        void addSuccess(String message);

    }

    public interface OnNoteDeleteListener {
        void deleteSuccess(String message);

    }

    public interface OnNoteChangedListener {
        void getNotes(MediaNoteListEntity mediaNoteentity);
    }

    /**
     * Returns the code for the first subject name found inside lawId, checked in the order
     * written. For example, "民法精讲" yields "MF", and a string containing both "刑法" and "刑诉" yields
     * "XF" because "刑法" is tested first. Null or empty input gives "", and an unmatched string is
     * returned unchanged.
     */
    public static String getLawId(String lawId) {
        if (TextUtils.isEmpty(lawId)) {
            return "";
        }
        if (lawId.contains("刑法")){
            return "XF";
        }else if (lawId.contains("民法")){
            return "MF";
        }else if (lawId.contains("理论法")){
            return "LLF";
        }else if (lawId.contains("民诉")){
            return "MS";
        }else if (lawId.contains("三国法")){
            return "SGF";
        }else if (lawId.contains("商经法")){
            return "SJF";
        }else if (lawId.contains("刑诉")){
            return "XS";
        }else if (lawId.contains("行政法")){
            return "XZF";
        }else {
            return lawId;
        }

    }
    public static void getFreeHistoryPosition(MediaHistoryViewModel mediaHistoryViewModel,String videoId, boolean isOfflineCourse, HistoryPositionListener listener){
        // Observable.just("") only triggers the map, so the database lookup runs on the IO
        // scheduler and not on the caller's thread.
        Observable.just("").map(new Function<String, MediaHistoryEntity>() {
            @Override
            public MediaHistoryEntity apply(String s) throws Exception {
                if (mediaHistoryViewModel != null){
                    // Looks up the history record with type 2 and the offline flag passed in.
                    return mediaHistoryViewModel.getMediaHistoryEntity(videoId,2,isOfflineCourse);
                }
                // In RxJava 2 a null from map becomes a NullPointerException delivered to onError,
                // so onNext never sees null and the listener is not called when there is no
                // record.
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaHistoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MediaHistoryEntity mediaHistoryEntity) {
                        if (mediaHistoryEntity != null) {
                            // Passes the record's completed length as the position, on the main
                            // thread.
                            listener.getHistoryPosition(mediaHistoryEntity.getCompleteLength());
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        // The error is only read into a local, so on any failure the listener
                        // receives no call at all.
                        String msg = e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as the free-course lookup, but it reads the replay view model and reports the
     * stored play position.
     */
    public static void getFeeHistoryPosition(MediaRePlayViewModel mReplayViewModel, String videoId, HistoryPositionListener listener) {
        Observable.just("").map(new Function<String, ReplayEntity>() {
            @Override
            public ReplayEntity apply(String s) throws Exception {
                if (mReplayViewModel != null){
                    return mReplayViewModel.getMediaHistoryEntity(videoId); 
                }
                // A null here also ends in onError under RxJava 2, so a missing record or view
                // model gives no callback.
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReplayEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReplayEntity replayEntity) {
                        if (replayEntity != null) {
                            listener.getHistoryPosition(replayEntity.getPlayPosition());
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        String msg = e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Receives a position only when a saved record exists, and always on the main thread.
     */
    public interface HistoryPositionListener{
        void getHistoryPosition(long position);
    }
}
