/*
 * Loads a question's data, and saves or removes a remembered item for it. Each call builds a
 * RequestQuestionDataEntity, serializes it to a JSON string with GsonUtils and enqueues it through
 * RetrofitService. All three calls share one BaseMultiLoadedListener and are told apart by the
 * first argument of onSuccess: 0 for loadData, 1 for save and 2 for remove. Every failure path
 * goes to onError, which carries no such code. Failure paths include a null body, a failing result
 * code and a transport error.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.QuestionDataEntity;
import com.pelrolio.communitycomponent.entity.RequestQuestionDataEntity;
import com.pelrolio.communitycomponent.interactor.QuestionDataInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionDataInteractorImpl implements QuestionDataInteractor {

    private Context context;
    /**
     * Typed as raw TkBaseResultEntity because the payloads differ: code 0 carries an
     * ArrayList<QuestionDataEntity>, while codes 1 and 2 carry a String.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener;

    public QuestionDataInteractorImpl(Context context,BaseMultiLoadedListener<TkBaseResultEntity> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(String requestTag, String zkg, String qId) {
        RequestQuestionDataEntity entity=new RequestQuestionDataEntity();
        entity.setZkg(zkg);
        entity.setId(qId);

        // The entity is passed to the service as a JSON string, so the service method receives
        // text that is already serialized rather than an object.
        RetrofitService.getInstance(context).getQuestionDataList(GsonUtils.getJson(entity))
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<QuestionDataEntity>>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<QuestionDataEntity>>> call, Response<TkBaseResultEntity<ArrayList<QuestionDataEntity>>> response) {
                        TkBaseResultEntity<ArrayList<QuestionDataEntity>> result = response.body();
                        // Retrofit gives a null body for non-2xx replies, so those replies fall
                        // into the net_error branch here, just like transport failures.
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getResultCode())) {
                                loadedListener.onSuccess(0, result);
                            } else {
                                loadedListener.onError(result.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<QuestionDataEntity>>> call, Throwable t) {
                        // The Throwable is ignored, and only the localized net_error text reaches
                        // the listener.
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });

    }

    @Override
    public void save(String requestTag, String zkg,String qId,String materialId) {
        RequestQuestionDataEntity entity=new RequestQuestionDataEntity();
        entity.setZkg(zkg);
        entity.setId(qId);
        entity.setMaterialIds(materialId);

        RetrofitService.getInstance(context).saveRemember(GsonUtils.getJson(entity)).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        loadedListener.onSuccess(1, result);
                    } else {
                        loadedListener.onError(result.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    @Override
    public void remove(String requestTag, String zkg, String materialId) {
        RequestQuestionDataEntity entity=new RequestQuestionDataEntity();
        entity.setZkg(zkg);
        entity.setMaterialId(materialId);

        RetrofitService.getInstance(context).removeRemember(GsonUtils.getJson(entity))
                .enqueue(new Callback<TkBaseResultEntity<String>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                        TkBaseResultEntity<String> result = response.body();
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getResultCode())) {
                                loadedListener.onSuccess(2, result);
                            } else {
                                loadedListener.onError(result.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));

                    }
                });
    }
}
