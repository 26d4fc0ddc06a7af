/*
 * Loads the objective-question catalogue and the years it can be filtered by, both for a question
 * type and a law id, and reports to one BaseMultiLoadedListener. The two replies share the
 * listener and are told apart by the onSuccess tag: 1 for the catalogue and 2 for the years. In
 * both cases the whole TkBaseResultEntity is passed. Each method enqueues its call and returns at
 * once, so when both are called their replies may arrive in either order. A failing result code
 * reports the server's message, and a null body or a transport failure reports net_error.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveListEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveListEntity;
import com.pelrolio.communitycomponent.interactor.ObjectiveListInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.ObjectiveListView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @function 客观题目录
 */

public class ObjectiveListInteractorImpl implements ObjectiveListInteractor {
    private Context context = null;
    /**
     * The raw TkBaseResultEntity type lets this one listener accept both the catalogue list and
     * the list of year strings.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private ObjectiveListView objectiveListView = null;

    public ObjectiveListInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, ObjectiveListView objectiveListView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.objectiveListView = objectiveListView;
    }

    @Override
    public void loadData(String requestTag, String years, final String qtype, final String lawId) {
        // All three filters go into one request entity; each value is forwarded without any check.
        RequestObjectiveListEntity entity = new RequestObjectiveListEntity();
        entity.setYears(years);
        entity.setQtype(qtype);
        entity.setLawId(lawId);
        // The catalogue call posts the filled entity and expects a list of ObjectiveListEntity.
        Call<TkBaseResultEntity<ArrayList<ObjectiveListEntity>>> call = RetrofitService.getInstance(context).getObjectiveList(entity);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<ObjectiveListEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveListEntity>>> call, Response<TkBaseResultEntity<ArrayList<ObjectiveListEntity>>> response) {
                TkBaseResultEntity<ArrayList<ObjectiveListEntity>> model = response.body();
                // A null body, as Retrofit gives for non-2xx replies, reports the net_error
                // string.
                if (model != null) {
                    if (CommonUtils.isSuccess(model.getResultCode())) {
                        // Tag 1 marks the catalogue reply.
                        loadedListener.onSuccess(1, model);
                    } else {
                        // A failing result code in an otherwise readable body passes the server's
                        // message on unchanged.
                        loadedListener.onError(model.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveListEntity>>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    @Override
    public void loadYears(String requestTag, String qtype, String lawId) {
        // years is left unset here, since the list of years is what this request asks for.
        RequestObjectiveListEntity entity = new RequestObjectiveListEntity();
        entity.setQtype(qtype);
        entity.setLawId(lawId);
        // The years come back as plain strings inside the usual result wrapper.
        Call<TkBaseResultEntity<ArrayList<String>>> call = RetrofitService.getInstance(context).getYears(entity);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<String>>> call, Response<TkBaseResultEntity<ArrayList<String>>> response) {
                TkBaseResultEntity<ArrayList<String>> model = response.body();
                if (model != null) {
                    if (CommonUtils.isSuccess(model.getResultCode())) {
                        // Tag 2 marks the years reply, keeping it apart from the catalogue's tag 1
                        // on the shared listener.
                        loadedListener.onSuccess(2, model);
                    } else {
                        loadedListener.onError(model.getResultMsg());
                    }
                } else {
                    // A null body reports net_error, as the catalogue request does.
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<String>>> call, Throwable t) {
                // Transport failures for the year list report the same net_error string as the
                // catalogue request.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }
}
