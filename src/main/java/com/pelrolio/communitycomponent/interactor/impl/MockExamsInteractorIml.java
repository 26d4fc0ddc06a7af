/*
 * Fetches the subjective and the objective mock exam lists through RetrofitService and hands each
 * MockListEntity to a BaseMultiLoadedListener. The Context and listener are fixed at construction.
 * Both methods follow the same path with different endpoints and both report success with code 0,
 * so the result does not tell which list arrived. Each failure goes to onError.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.MockListEntity;
import com.pelrolio.communitycomponent.interactor.MockExamsInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MockExamsInteractorIml implements MockExamsInteractor {
    /**
     * Used to get the RetrofitService instance and to read the net_error string.
     */
    private Context context;
    //网络请求回调接口
    private BaseMultiLoadedListener loadedListener = null;

    /**
     * The listener is declared without a type argument, so onSuccess takes the MockListEntity
     * without compile-time type checking.
     */
    public MockExamsInteractorIml(Context context, BaseMultiLoadedListener loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getSubjectiveListData() {
        RetrofitService.getInstance(context)
                .getSubjectiveListData()
                .enqueue(new Callback<TkBaseResultEntity<MockListEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<MockListEntity>> call, Response<TkBaseResultEntity<MockListEntity>> response) {
                        TkBaseResultEntity<MockListEntity> tkBaseResultEntity = response.body();
                        // A response without a body is reported through onError as a network error.
                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                // The payload is passed on as returned, with no null or empty
                                // check.
                                MockListEntity request = tkBaseResultEntity.getData();
                                loadedListener.onSuccess(0, request);
                            } else {
                                // A failing result code passes on the server's own message.
                                loadedListener.onError(tkBaseResultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<MockListEntity>> call, Throwable t) {
                        // A transport failure reports the same net_error text as a missing body,
                        // so the listener cannot tell them apart.
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void getObjectiveListData() {
        RetrofitService.getInstance(context)
                .getObjectiveListData()
                .enqueue(new Callback<TkBaseResultEntity<MockListEntity>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<MockListEntity>> call, Response<TkBaseResultEntity<MockListEntity>> response) {
                        TkBaseResultEntity<MockListEntity> tkBaseResultEntity = response.body();
                        // As with the subjective list, a response without a body is reported
                        // through onError.
                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                // The objective list's data is also passed on as returned, with
                                // code 0 like the subjective list.
                                MockListEntity request = tkBaseResultEntity.getData();
                                loadedListener.onSuccess(0, request);
                            } else {
                                loadedListener.onError(tkBaseResultEntity.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<MockListEntity>> call, Throwable t) {
                        loadedListener.onError(context.getString(R.string.net_error));
                    }
                });
    }
}
