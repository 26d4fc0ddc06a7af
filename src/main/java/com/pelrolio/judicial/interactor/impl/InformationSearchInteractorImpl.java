/*
 * Searches activity messages by title one page at a time and flags each returned entry the user
 * has already viewed before handing the page over. getSearchInfos sends the title with paging
 * fields to the same messages endpoint as the list screen. A non-empty page passes through
 * filterInformations, which queries the local ActionInfoDatabase by id on an IO thread, sets the
 * browse flag on matches and delivers the list on the main thread. Every success is reported under
 * event code 0, whatever the page, so the code alone does not tell pages apart.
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
import com.pelrolio.judicial.interactor.InformationSearchInteractor;
import com.pelrolio.judicial.model.InformationModel;
import com.pelrolio.judicial.view.InformationSearchView;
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

public class InformationSearchInteractorImpl implements InformationSearchInteractor {

    private Context context;
    private InformationModel informationModel;
    private InformationSearchView searchView;
    /**
     * Receives every result and error; it is assigned only in the constructor and called without a
     * null check.
     */
    private BaseMultiLoadedListener<List<ActionInfoEntity>> listener;

    public InformationSearchInteractorImpl(Context context, InformationModel informationModel, InformationSearchView informationView, BaseMultiLoadedListener<List<ActionInfoEntity>> informationEntityListBaseLoadedListener) {
        this.context = context;
        this.informationModel = informationModel;
        this.searchView = informationView;
        this.listener = informationEntityListBaseLoadedListener;
    }

    @Override
    public void getSearchInfos(String requestTag, String title, int pageNum) {
        RequestExperiencesEntity requestEntity = new RequestExperiencesEntity();
        requestEntity.setTitle(title);
        requestEntity.setPageNum(pageNum + "");
        requestEntity.setPageSize("10");
        new HttpClient.Builder()
                .url("api/other/activitymessage/anon/get/messages")
                .tag(requestTag)
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ActionInfoEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<ActionInfoEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ActionInfoEntity>> result) {
                        if (result != null) {
                            // Only the code is checked here, unlike InformationInteractorImpl,
                            // which also requires data. A "1" code with null data therefore falls
                            // through to the else below and reports success with a null list.
                            if ("1".equals(result.getCode())) {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    filterInformations(0, result);
                                } else {
                                    // Reached for both an empty list and a null one, and the
                                    // listener gets whichever the server sent.
                                    listener.onSuccess(0, result.getData());
                                }
                            } else {
                                // On a non-"1" code the server's message is forwarded raw, not the
                                // friendly string used on the other failure paths.
                                listener.onError(result.getMessage());
                            }
                        } else {
                            listener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String e) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    /**
     * eventTag is always 0 from getSearchInfos. The list is split into entries, each entry is
     * looked up and flagged, and the entries are gathered back into one list.
     */
    private void filterInformations(final int eventTag, BaseResultEntity<ArrayList<ActionInfoEntity>> result) {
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
                        // One database query per entry, run on the io thread chosen by subscribeOn
                        // below.
                        ActionInfoEntity actionInfoEntity = ActionInfoDatabase.getInstance(context).getActionInfoDao().getActionInfoEntity(obj.getId());
                        if (actionInfoEntity != null) {
                            obj.setBrowse(true);
                        }
                        // Always true, so no search hit is dropped; the predicate exists only to
                        // set the browse flag.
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
                        TLog.e("---------==========----------", objects.toString());
                        listener.onSuccess(eventTag, objects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception during the lookups replaces the whole page with the
                        // friendly error.
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

}
