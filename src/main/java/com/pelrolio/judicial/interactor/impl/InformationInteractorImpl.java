/*
 * Loads one page of activity messages from the server and marks each entry the user has already
 * opened before handing the page to the listener. getInformationType builds the paging request and
 * posts it. A non-empty page then goes through filterInformations, which looks up each entry by id
 * in the local ActionInfoDatabase on an IO thread, sets its browse flag when a record exists and
 * delivers the list on the main thread. Both paths report with the event_tag the caller passed, so
 * one listener can tell several kinds of load apart.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db.ActionInfoDatabase;
import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.RequestExperiencesEntity;
import com.pelrolio.judicial.interactor.InformationInteractor;
import com.pelrolio.judicial.model.InformationModel;
import com.pelrolio.judicial.view.InformationView;
import com.pelrolio.library.utils.TLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯类型model
 */

public class InformationInteractorImpl implements InformationInteractor {

    private Context context;
    private InformationModel informationModel;
    private InformationView typeView;

    public InformationInteractorImpl(Context context, InformationModel informationModel, InformationView typeView,
                                     BaseMultiLoadedListener<List<ActionInfoEntity>> informationEntityListBaseLoadedListener) {

        this.context = context;
        this.informationModel = informationModel;
        this.typeView = typeView;
        this.listener = informationEntityListBaseLoadedListener;
    }

    /**
     * Target of every result and error; it is assigned only in the constructor and called without
     * a null check.
     */
    private BaseMultiLoadedListener<List<ActionInfoEntity>> listener;


    @Override
    public void getInformationType(String tag, final int event_tag, int pageNum) {
        RequestExperiencesEntity requestEntity = new RequestExperiencesEntity();
        requestEntity.setPageNum(pageNum + "");
        requestEntity.setPageSize("10");
        new HttpClient.Builder().url("api/other/activitymessage/anon/get/messages")
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ActionInfoEntity>>>() {
                }.getType())
                .tag(tag)
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<ActionInfoEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ActionInfoEntity>> result) {

                        if (result != null) {
                            // Success here means the code string equals "1" exactly and data is
                            // present; any other case with a result forwards the server's own
                            // message instead of the friendly text.
                            if ("1".equals(result.getCode()) && result.getData() != null) {
                                // This null test repeats the outer one, so the else branch is
                                // reached only for an empty list, which is passed on as is without
                                // any database lookups.
                                if (result.getData() != null && result.getData().size() > 0) {
                                    filterInformations(event_tag,result);
                                } else {
                                    listener.onSuccess(event_tag,result.getData());
                                }
                            } else {
                                listener.onError(result.getMessage());
                            }
                        } else {
                            listener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    }


                    @Override
                    public void onFailure(String e) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));

                    }
                });
    }

    /**
     * Runs on the io scheduler because each entry costs one database query, and the result comes
     * back on the main thread as one list.
     */
    private void filterInformations(final int eventTag, BaseResultEntity<ArrayList<ActionInfoEntity>> result) {
        // Wrapping the list and flattening it with fromIterable turns it into a stream of single
        // entries, so each can be checked on its own.
        Observable.just(result.getData()).
                flatMap(new Function<ArrayList<ActionInfoEntity>, ObservableSource<ActionInfoEntity>>() {
            @Override
            public ObservableSource<ActionInfoEntity> apply(ArrayList<ActionInfoEntity> informationEntities) throws Exception {
                return Observable.fromIterable(informationEntities);
            }
        })
                .filter(new Predicate<ActionInfoEntity>() {
                    @Override
                    public boolean test(ActionInfoEntity obj) throws Exception {
                        // A stored record with the same id means the entry was seen before; the
                        // server entity is changed in place rather than replaced.
                        ActionInfoEntity actionInfoEntity = ActionInfoDatabase.getInstance(context).getActionInfoDao().getActionInfoEntity(obj.getId());
                        if (actionInfoEntity != null) {
                            obj.setBrowse(true);
                        }
                        // Always true: the filter drops nothing and serves only to set the browse
                        // flag, so the delivered list keeps every entry in server order.
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(new SingleObserver<List<ActionInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ActionInfoEntity> objects) {
                        TLog.e("---------==========----------",objects.toString());
                        listener.onSuccess(eventTag, objects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception from any lookup ends the pipeline here, and the whole page
                        // is reported as the friendly error instead of being delivered without
                        // flags.
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

}
