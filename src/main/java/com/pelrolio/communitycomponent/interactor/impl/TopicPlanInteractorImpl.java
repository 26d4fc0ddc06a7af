/*
 * Requests a month's course plan and today's task from the server and reports both to one listener
 * fixed at construction. Each call is enqueued with Retrofit and answered asynchronously.
 * Successes hand over the full result wrapper, tagged 0 for the month plan and 1 for today's task,
 * so the shared listener must branch on that code to know which type the wrapper holds. Failure
 * codes pass the server message, while a null body or a failed call both report the network error
 * text.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.HomeNewDataEntity;
import com.pelrolio.communitycomponent.entity.RequestTopicPlanEntity;
import com.pelrolio.communitycomponent.entity.TopicPlanEntity;
import com.pelrolio.communitycomponent.interactor.TopicPlanInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.TopicPlanView;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课程计划Interactor实现类
 */
public class TopicPlanInteractorImpl implements TopicPlanInteractor {


    /**
     * The raw TkBaseResultEntity type lets this one listener accept wrappers of both plan and task
     * data.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;

    private Context context;

    private TopicPlanView topicPlanView;

    public TopicPlanInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, TopicPlanView topicPlanView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.topicPlanView = topicPlanView;
    }

    @Override
    public void getMonthData(String tag, String month) {
        RequestTopicPlanEntity topicPlanEntity = new RequestTopicPlanEntity();
        // The month is the only value placed in the request body.
        topicPlanEntity.setMonth(month);
        RetrofitService.getInstance(context)
                .getTopicPlanData(topicPlanEntity)
                .enqueue(new Callback<TkBaseResultEntity<TopicPlanEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<TopicPlanEntity>> call, Response<TkBaseResultEntity<TopicPlanEntity>> response) {
                        TkBaseResultEntity<TopicPlanEntity> resultEntity = response.body();
                        if (resultEntity != null) {
                            if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                // Both calls may be in flight at once and finish in either order,
                                // so the code argument, not call order, identifies the result.
                                loadedListener.onSuccess(0, resultEntity);
                            } else {
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.net_error));
                        }

                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<TopicPlanEntity>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void getTodyTask() {
        RetrofitService.getInstance(context)
                .getTodyTask()
                .enqueue(new Callback<TkBaseResultEntity<HomeNewDataEntity.TodayTaskBean>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<HomeNewDataEntity.TodayTaskBean>> call, Response<TkBaseResultEntity<HomeNewDataEntity.TodayTaskBean>> response) {

                        TkBaseResultEntity<HomeNewDataEntity.TodayTaskBean> resultEntity = response.body();
                        if (resultEntity != null) {
                            if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                                loadedListener.onSuccess(1, resultEntity);
                            } else {
                                loadedListener.onError(resultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<HomeNewDataEntity.TodayTaskBean>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }
}
