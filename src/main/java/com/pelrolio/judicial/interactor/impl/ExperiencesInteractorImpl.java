/*
 * Loads a page of experience entries from the server and marks the ones already stored locally as
 * browsed before handing them to a listener. getExperiences posts the tab and paging values as
 * JSON. A successful non-empty list goes through filterInformations, while an empty or null list
 * skips the local check and is delivered directly. filterInformations flattens the list into a
 * stream and asks the model about each entry on an IO thread, setting the browse flag on matches.
 * It then gathers the entries back into one list and delivers it on the main thread under the same
 * event tag. Any server, transport or stream error reaches the listener as the generic message.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.experiences.ExperienceEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.RequestExperiencesEntity;
import com.pelrolio.judicial.interactor.ExperiencesInteractor;
import com.pelrolio.judicial.model.ExperiencesModel;
import com.pelrolio.judicial.view.ExperiencesView;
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

public class ExperiencesInteractorImpl implements ExperiencesInteractor {
    private Context context;
    private ExperiencesView experiencesView;
    private BaseMultiLoadedListener<List<ExperienceEntity >> listener;
    private ExperiencesModel experiencesModel;

    public ExperiencesInteractorImpl(Context context, ExperiencesModel experiencesModel, ExperiencesView experiencesView, BaseMultiLoadedListener<List<ExperienceEntity >> listener) {
        this.context = context;
        this.experiencesModel = experiencesModel;
        this.experiencesView = experiencesView;
        this.listener = listener;
    }

    @Override
    public void getExperiences(String requestTag, final int event_tag, String tab, int pageNum, int pageSize) {
        // Page values are sent as strings; for example, pageNum 2 and pageSize 10 become "2" and
        // "10".
        RequestExperiencesEntity requestExperiencesEntity=new RequestExperiencesEntity(tab,""+pageNum,""+pageSize);
        new HttpClient.Builder()
                .url("api/other/passexperlist/anon/list")
                .tag(requestTag)
                .params("data", GsonUtils.getJson(requestExperiencesEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ExperienceEntity >>>() {}.getType())
                .build().post(context, new OnResultListener<BaseResultEntity<ArrayList<ExperienceEntity >>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<ExperienceEntity >> arrayListBaseResultEntity) {
                if (arrayListBaseResultEntity!=null){
                    if ("1".equals(arrayListBaseResultEntity.getCode())){
                        // Only a list with at least one entry needs the local lookup; null or
                        // empty data goes straight to the listener, so receivers must accept a
                        // null list.
                        if (arrayListBaseResultEntity.getData()!=null && arrayListBaseResultEntity.getData().size()>0){
                            filterInformations(event_tag,arrayListBaseResultEntity);
                        }else {
                            listener.onSuccess(event_tag,arrayListBaseResultEntity.getData());
                        }
                    }else {
                        listener.onError(arrayListBaseResultEntity.getMessage());
                    }
                }else {
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }
            @Override
            public void onFailure(String s) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
            @Override
            public void onError(int i, String s) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });


    }

    /**
     * Expects non-null data; the only caller checks for a non-null, non-empty list before calling.
     */
    private void filterInformations(final int event_tag ,BaseResultEntity<ArrayList<ExperienceEntity >> arrayListBaseResultEntity) {
        // Flatten the list and mark entries already stored locally as browsed
        Observable.just(arrayListBaseResultEntity.getData())
                .flatMap(new Function<ArrayList<ExperienceEntity >, ObservableSource<ExperienceEntity >>() {
                    @Override
                    public ObservableSource<ExperienceEntity > apply(ArrayList<ExperienceEntity > informations) throws Exception {
                        return Observable.fromIterable(informations);
                    }
                })
                .filter(new Predicate<ExperienceEntity >() {
                    @Override
                    public boolean test(ExperienceEntity  information) throws Exception {

                        // A non-null result from the model means the entry is already stored; the
                        // entity is changed in place, so the flagged objects are the ones
                        // delivered.
                        if (experiencesModel.getExperiencesEntity(information)!=null){
                            information.setBrowse(true);
                        }

                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).toList()
                .subscribe(new SingleObserver<List<ExperienceEntity >>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onSuccess(List<ExperienceEntity > informations) {
                        TLog.e("---------==========----------",informations.toString());
                        listener.onSuccess(event_tag,informations);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception from any model lookup ends the stream here, so the page is
                        // reported as an error and no partial list is delivered.
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });


    }
}
