/*
 * Fetches a past subjective-answer history list over Retrofit and reports the result, or an error
 * message, to the listener passed to the constructor. loadData picks one of three endpoints by
 * type and enqueues the call. The anonymous callback runs when the call completes, and it is the
 * only code that invokes the listener. The stored context is used both to get the RetrofitService
 * instance and to read error strings.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.interactor.SubjectiveHistoryInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectiveHistoryInteractorImpl implements SubjectiveHistoryInteractor {
    private Context context;
    private BaseMultiLoadedListener<ArrayList<PastSubjectiveHistoryEntity>> loadedListener;

    public SubjectiveHistoryInteractorImpl(Context context,
                                           BaseMultiLoadedListener<ArrayList<PastSubjectiveHistoryEntity>> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }
    @Override
    public void loadData(final String requestTag,String type, RequestPastSubjectiveHistoryEntity entity) {
        Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> call;
        // The type "WM,MN" is compared as one whole string, not split on the comma. It and
        // "TASKCARD_ZG" send the entity serialised to JSON by GsonUtils, while any other type,
        // null included, passes the entity object itself to getPastSubjectiveHistory.
        if (TextUtils.equals(type,"WM,MN")){
            call = RetrofitService.getInstance(context).getSubMockTestHis(GsonUtils.getJson(entity));
        }else{
            if (TextUtils.equals(type,"TASKCARD_ZG")){
                call = RetrofitService.getInstance(context).getSubVipHis(GsonUtils.getJson(entity));
            }else{
                call = RetrofitService.getInstance(context).getPastSubjectiveHistory(entity);
            }
        }
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> call, Response<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> response) {
                TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>> entity = response.body();
                // A null body, as Retrofit gives for a non-2xx response, is reported through
                // onError.
                if (entity != null) {
                    if (CommonUtils.isSuccess(entity.getResultCode())) {
                        // The success path always reports index 0, and the data list is passed
                        // through unchanged, so it may be null or empty.
                        loadedListener.onSuccess(0, entity.getData());
                    } else {
                        // The server answered but flagged failure, so its own result message is
                        // forwarded.
                        loadedListener.onError(entity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.internet_code));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> call, Throwable t) {
                // A transport failure gives the same message as a null body, so the listener
                // cannot tell the two apart.
                loadedListener.onError(context.getResources().getString(R.string.internet_code));
            }
        });
    }
}
