/*
 * Loads the topic analysis data with one asynchronous Retrofit call and reports the outcome to the
 * listener held since construction. On a success code the whole result wrapper, not just its data,
 * goes to onSuccess with code 0. Every other outcome ends in onError.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.TopicAnalysisEntity;
import com.pelrolio.communitycomponent.interactor.TopicAnalysisInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.TopicAnalysisView;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 次数分析Interactor实现
 */
public class TopicAnalysisInteractorImpl implements TopicAnalysisInteractor {


    /**
     * Shared by every loadData call. It receives the wrapper rather than the unpacked entity.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private Context context;
    private TopicAnalysisView topicAnalysisView;

    public TopicAnalysisInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, TopicAnalysisView topicAnalysisView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.topicAnalysisView = topicAnalysisView;
    }

    @Override
    public void loadData(String requestTag) {
        RetrofitService
                .getInstance(context)
                .getTopicAnalysisData()
                .enqueue(new Callback<TkBaseResultEntity<TopicAnalysisEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<TopicAnalysisEntity>> call, Response<TkBaseResultEntity<TopicAnalysisEntity>> response) {

                        TkBaseResultEntity<TopicAnalysisEntity> resultEntity = response.body();
                        if (resultEntity != null) {
                            if (CommonUtils.isSuccess(resultEntity.getResultCode())) {

                                loadedListener.onSuccess(0, resultEntity);
                            } else {
                                // A failing code forwards the server message unchanged, without
                                // any hint appended.
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            // A null body, as Retrofit returns for a non-2xx reply, reports the
                            // network error text. That is the same text used when the call fails
                            // outright, so the listener cannot tell the two apart.
                            loadedListener.onError(context.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<TopicAnalysisEntity>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));

                    }
                });
    }
}
