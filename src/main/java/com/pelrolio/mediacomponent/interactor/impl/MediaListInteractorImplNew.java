/*
 * Requests the phase video list for a year, teacherId and courseType and passes the server's list
 * to a BaseMultiLoadedListener at index 0. Success is judged by CommonUtils.isSuccess; a null
 * body, a non-success code, an HTTP error or a failure all become the same friendly error string.
 * selectInDB merges locally stored phase history into a list. It looks up PhaseHistoryEntity rows
 * by class id on an IO thread, then copies the progress fields into the matching entries on the
 * main thread before calling onSuccess with that same list.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db.PhaseHistoryViewModel;
import com.pelrolio.app.entity.mediahistoryentity.PhaseHistoryEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaObjectiveListEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaObjectiveListEntity;
import com.pelrolio.mediacomponent.interactor.MediaListInteractorNew;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MediaListInteractorImplNew implements MediaListInteractorNew {

    /**
     * Read only inside the background query in selectInDB, which checks it for null before use.
     */
    private PhaseHistoryViewModel phaseHistoryViewModel;
    private Context mContext;
    private BaseMultiLoadedListener<ArrayList<MediaObjectiveListEntity>> loadedListener = null;

    public MediaListInteractorImplNew(Context content, BaseMultiLoadedListener<ArrayList<MediaObjectiveListEntity>> loadedListener, PhaseHistoryViewModel phaseHistoryViewModel) {

        mContext = content;
        this.loadedListener = loadedListener;
        this.phaseHistoryViewModel=phaseHistoryViewModel;
    }

    @Override
    public void getMediaList(String requestTag, String year, String teacherId, String courseType) {

        // Only year, teacherId and courseType are set; any other fields of the request entity keep
        // their defaults when serialised.
        RequestMediaObjectiveListEntity mRequestMediaObjectiveListEntity = new RequestMediaObjectiveListEntity();
        mRequestMediaObjectiveListEntity.setYear(year);
        mRequestMediaObjectiveListEntity.setTeacherId(teacherId);
        mRequestMediaObjectiveListEntity.setCourseType(courseType);
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/other/freeclass/anon/phase/video/list")
                .params("data", GsonUtils.getJson(mRequestMediaObjectiveListEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MediaObjectiveListEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MediaObjectiveListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MediaObjectiveListEntity>> result) {
                        // Both a null body and a code that CommonUtils.isSuccess rejects take the
                        // else branch, so the server's message is never shown here.
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            loadedListener.onSuccess(0, result.getData());
                        } else {
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String message) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    /**
     * Fills each entry's media id, zhang name, media name, last position and total size from the
     * local phase history whose id equals the entry's class id, then reports the list.
     */
    private void selectInDB(final ArrayList<MediaObjectiveListEntity> dataBeans) {
        // A null or empty list is reported at once, unchanged (null stays null), without touching
        // the database.
        if (dataBeans == null || dataBeans.size() == 0)  {
            loadedListener.onSuccess(0, dataBeans);
            return;
        }

        // Ids are collected in list order into a final array, so the background function can
        // capture them.
        final String[] arr = new String[dataBeans.size()];
        for (int i = 0; i < dataBeans.size(); i++) {
            arr[i] = dataBeans.get(i).getClassId();
        }

        // The empty string only starts the chain and is ignored. subscribeOn moves the database
        // lookup to an IO thread, and observeOn brings the results back to the main thread, where
        // the entries and the listener are touched.
        Observable.just("")
                .map(new Function<String, List<PhaseHistoryEntity>>() {
                    @Override
                    public List<PhaseHistoryEntity> apply(String s) throws Exception {
                        if (phaseHistoryViewModel != null) {
                            return phaseHistoryViewModel.getPhaseHistoryListByIds(arr);
                        } else {
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PhaseHistoryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(List<PhaseHistoryEntity> value) {
                        // Each entry takes its values from the first history row whose id matches
                        // its class id, and the break stops further matching. Entries with no row
                        // keep their server values. For example, class ids [a, b] against history
                        // rows [b] update only the second entry.
                        for (int i = 0; i < dataBeans.size(); i++) {
                            MediaObjectiveListEntity resultBean = dataBeans.get(i);
                            for (int j = 0; j < value.size(); ++j) {
                                if (TextUtils.equals(resultBean.getClassId(), value.get(j).getId())) {
                                    resultBean.setMediaId(value.get(j).getVideoId());
                                    resultBean.setZhangName(value.get(j).getZhangName());
                                    resultBean.setMediaName(value.get(j).getMediaName());
                                    // The stored complete length becomes the entry's last
                                    // position, and the stored total size becomes its total size.
                                    resultBean.setLastPosition(value.get(j).getCompleteLength());
                                    resultBean.setTotalSize(value.get(j).getTotalSize());
                                    break;
                                }
                            }
                        }
                        // The listener receives the same list object that was passed in, now
                        // changed in place.
                        loadedListener.onSuccess(0, dataBeans);
                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
