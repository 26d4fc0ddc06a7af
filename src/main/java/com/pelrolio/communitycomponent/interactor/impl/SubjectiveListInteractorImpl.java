/*
 * Loads the subjective-question list for one law, either as a list of exam years when qType is
 * "ZT" or as a mock chapter list otherwise, and reports to a single listener. loadData builds the
 * request entity and dispatches it to one of two private loaders. Each loader enqueues its own
 * Retrofit call and callback. The first argument of onSuccess tells the results apart, 0 for the
 * year list and 1 for the chapter list, so the listener must switch on it before using the untyped
 * data.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestPastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveMntListEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveZtYearListEntity;
import com.pelrolio.communitycomponent.interactor.SubjectiveListInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：主观题列表
 */

public class SubjectiveListInteractorImpl implements SubjectiveListInteractor {
    private Context context;
    /**
     * The listener is a raw type because onSuccess receives lists of different element types
     * depending on the index.
     */
    private BaseMultiLoadedListener loadedListener = null;
    public SubjectiveListInteractorImpl(Context context, BaseMultiLoadedListener loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(final String requestTag, String qType, String lawId) {
        RequestPastExamSubjectiveEntity entity = new RequestPastExamSubjectiveEntity();
        entity.setLaw(lawId);
        entity.setQtype(qType);
        // TextUtils.equals accepts null, so a null qType takes the mock chapter branch.
        if (TextUtils.equals(qType,"ZT")){
            loadZtData(entity);
        }else {
            loadMnData(entity);
        }
    }

    private void loadZtData(RequestPastExamSubjectiveEntity entity){
        RetrofitService.getInstance(context).getSubjectiveZtYearList(entity).enqueue(new Callback<TkBaseResultEntity<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<String>>> call, Response<TkBaseResultEntity<ArrayList<String>>> response) {
                TkBaseResultEntity<ArrayList<String>> entity = response.body();
                // A null body, as Retrofit gives for a non-2xx response, is reported as a
                // network error.
                if (entity != null) {
                    if (CommonUtils.isSuccess(entity.getResultCode())) {
                        ArrayList<String>mData = entity.getData();
                        // A null or empty year list triggers no callback at all: neither onSuccess
                        // nor onError is called.
                        if (mData != null && mData.size() > 0) {
                            SubjectiveZtYearListEntity item;
                            String str;
                            ArrayList<SubjectiveZtYearListEntity>data=new ArrayList<>();
                            // Each year string is wrapped in its own entity in the same order. For
                            // example, ["2019", "2020"] becomes two items whose year is "2019" and
                            // "2020".
                            for (int i = 0; i < mData.size(); i++) {
                                str = mData.get(i);
                                item = new SubjectiveZtYearListEntity();
                                item.setYear(str);
                                data.add(item);
                            }
                            // Index 0 marks this as the converted year list.
                            loadedListener.onSuccess(0, data);
                        }
                    } else {
                        loadedListener.onError(entity.getResultMsg());
                    }
                } else {
                    // A null body, as well as a transport failure in onFailure below, yields the
                    // net_error string read through the context.
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<String>>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }
    private void loadMnData(RequestPastExamSubjectiveEntity entity){
        RetrofitService.getInstance(context).getSubjectiveMntChapterList(entity).enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>> response) {
                TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>> entity = response.body();
                if (entity != null) {
                    if (CommonUtils.isSuccess(entity.getResultCode())) {
                        ArrayList<SubjectiveMntListEntity> mData = entity.getData();
                        // As with the year list, null or empty chapter data produces no callback.
                        if (mData != null && mData.size() > 0) {
                            // Index 1 marks the chapter list, which is passed on without
                            // conversion.
                            loadedListener.onSuccess(1, mData);
                        }
                    } else {
                        loadedListener.onError(entity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>> call, Throwable t) {
                // A transport failure reports the same message as a null body, so the listener
                // cannot tell the two cases apart.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }
}
