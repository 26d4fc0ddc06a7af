/*
 * Fetches the mock-test list and the mock-test tips through the shared RetrofitService and reports
 * both to one BaseMultiLoadedListener. Each method enqueues its call and returns at once, and the
 * listener hears back later from Retrofit's callback. The listener tells the two replies apart by
 * the first argument of onSuccess: 0 for the list and 1 for the tips. In both cases it receives
 * the whole TkBaseResultEntity. A reply whose result code fails CommonUtils.isSuccess goes to
 * onError with the server's message, and a transport failure goes to onError with the net_error
 * string.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.MockTestRvEntity;
import com.pelrolio.communitycomponent.interactor.MockTestInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.MockTestView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @function 模考有关接口请求
 */

public class MockTestInteractorImpl implements MockTestInteractor {
    /**
     * Used both to obtain the RetrofitService instance and to resolve the error strings inside the
     * callbacks.
     */
    private Context context = null;
    /**
     * One listener serves both requests; the raw TkBaseResultEntity type lets it take the list
     * reply and the string reply alike.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private MockTestView mockTestView = null;

    public MockTestInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, MockTestView mockTestView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.mockTestView = mockTestView;
    }

    @Override
    public void loadData(String requestTag) {
        // A new Call is built on each invocation, so calling loadData twice sends two independent
        // requests whose replies may arrive in either order.
        Call<TkBaseResultEntity<ArrayList<MockTestRvEntity>>> call = RetrofitService.getInstance(context).getMockTestData();
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<MockTestRvEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<MockTestRvEntity>>> call, Response<TkBaseResultEntity<ArrayList<MockTestRvEntity>>> response) {
                TkBaseResultEntity<ArrayList<MockTestRvEntity>> model = response.body();
                // Retrofit gives a null body for non-2xx replies. In that case onError is called
                // with the net_error string.
                if (model != null) {
                    // Success is judged by the result code inside the body, not by the HTTP
                    // status, so a 200 reply carrying a failing code still ends in onError.
                    if (CommonUtils.isSuccess(model.getResultCode())) {
                        // Tag 0 marks the mock-test list; the wrapper is passed whole, so the
                        // listener must call getData() itself.
                        loadedListener.onSuccess(0, model);
                    } else {
                        loadedListener.onError(model.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            // Reached when no usable response arrives at all, for example when the connection
            // fails or the body cannot be converted.
            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<MockTestRvEntity>>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    @Override
    public void loadTips(String requestTag) {
        // The tips endpoint takes no request body and its payload is a single string.
        Call<TkBaseResultEntity<String>> call = RetrofitService.getInstance(context).getMockTestTips();
        call.enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> model = response.body();
                if (model != null) {
                    if (CommonUtils.isSuccess(model.getResultCode())) {
                        // Tag 1 marks the tips, so one onSuccess implementation can branch between
                        // this reply and the list.
                        loadedListener.onSuccess(1, model);
                    } else {
                        loadedListener.onError(model.getResultMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                // A transport failure here is reported in the same way as in loadData.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }
}
