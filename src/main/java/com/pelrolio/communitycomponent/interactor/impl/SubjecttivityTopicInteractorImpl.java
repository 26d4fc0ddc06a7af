/*
 * Fetches subjective topics from the server through Retrofit, in a logged-in and a logged-out
 * variant, and looks up a topic id list for a part id. Each method enqueues an asynchronous call
 * and reports back only through the listener passed in, so the class keeps no state and one
 * instance can serve many callers. Both topic methods forward the whole result wrapper on success.
 * They tag it 0 for the logged-in call and 1 for the logged-out one, so a listener shared by both
 * can tell which reply arrived.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectTopicIdEntity;
import com.pelrolio.communitycomponent.entity.SubjectivityTopicEntity;
import com.pelrolio.communitycomponent.interactor.SubjecttivityTopicInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjecttivityTopicInteractorImpl implements SubjecttivityTopicInteractor {



    public SubjecttivityTopicInteractorImpl() {
    }

    @Override
    public void getSubjectivityTopicLogin(final Context context, final BaseMultiLoadedListener listener) {
        RetrofitService.getInstance(context).getSubjectivityTopicLogin().enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> response) {
                TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>> resultEntity=response.body();

                if (resultEntity!=null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())){
                        listener.onSuccess(0,resultEntity);
                    } else {
                        // A failing result code shows the server message with the click-again hint
                        // appended directly, with no separator. For example, server text "X"
                        // becomes "X" followed immediately by the hint.
                        listener.onError(resultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                    }
                } else {
                    listener.onError(context.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> call, Throwable t) {
                     listener.onError(context.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void getSubjectivityTopicNoLogin(final Context context, final BaseMultiLoadedListener listener) {
        RetrofitService.getInstance(context).getSubjectivityTopicNoLogin().enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> response) {
                TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>> resultEntity=response.body();

                if (resultEntity!=null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())){
                        listener.onSuccess(1,resultEntity);
                    } else {
                        // Unlike the logged-in call, the server message is passed on alone,
                        // without the click-again hint.
                        listener.onError(resultEntity.getResultMsg());
                    }
                } else {
                    listener.onError(context.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> call, Throwable t) {
                listener.onError(context.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void getSubjectTopicId(final Context context, String id, final BaseMultiLoadedListener listener) {
        RequestSubjectTopicIdEntity subjectTopicIdEntity = new RequestSubjectTopicIdEntity();
        // The id is sent as the part id field of the request body.
        subjectTopicIdEntity.setPartId(id);
        RetrofitService.getInstance(context).getSubjectTopic(subjectTopicIdEntity).enqueue(new Callback<TkBaseResultEntity<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<String>>> call, Response<TkBaseResultEntity<ArrayList<String>>> response) {
                TkBaseResultEntity<ArrayList<String>> baseResultEntity = response.body();

                if (baseResultEntity != null) {
                    if (CommonUtils.isSuccess(baseResultEntity.getResultCode())) {
                        ArrayList<String> list=baseResultEntity.getData();
                        ArrayList<SubjectivityTopicEntity> lists=new ArrayList<>();

                        // TODO: 返回的数据尚未处理
                    } else {
                        // Failures in this method go to onException rather than onError. A network
                        // failure here reports the empty-data message, not the network error text.
                        listener.onException(baseResultEntity.getResultMsg());
                    }
                } else {
                    listener.onException(context.getResources().getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<String>>> call, Throwable t) {
                listener.onException(context.getResources().getString(R.string.common_empty_msg));
            }
        });
    }


}
