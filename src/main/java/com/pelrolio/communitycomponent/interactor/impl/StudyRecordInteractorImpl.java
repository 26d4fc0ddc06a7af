/*
 * Fetches study records for a law id and type in one asynchronous Retrofit call. The context and
 * listener are passed in on each call rather than stored in the object. The flag argument decides
 * how problems are reported. When flag is set, both a missing body and a failure go to onException
 * with common_empty_msg. When it is clear, a failure goes to onError with net_error, and a missing
 * body produces no callback at all.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestStudyRecordEntity;
import com.pelrolio.communitycomponent.entity.StudyRecordEntity;
import com.pelrolio.communitycomponent.interactor.StudyRecordInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学习记录
 */
public class StudyRecordInteractorImpl implements StudyRecordInteractor {

    @Override
    public void getRecord(final Context context, String lawId, String type, final boolean flag, final BaseMultiLoadedListener listener) {
        RequestStudyRecordEntity requestStudyRecordEntity = new RequestStudyRecordEntity();
        requestStudyRecordEntity.setLawId(lawId);
        requestStudyRecordEntity.setType(type);
        RetrofitService.getInstance(context).getRecord(requestStudyRecordEntity).enqueue(new Callback<TkBaseResultEntity<ArrayList<StudyRecordEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<StudyRecordEntity>>> call, Response<TkBaseResultEntity<ArrayList<StudyRecordEntity>>> response) {
                TkBaseResultEntity result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        // Tag 1 carries the list of StudyRecordEntity, passed untyped through the
                        // raw result type.
                        listener.onSuccess(1, result.getData());
                    } else {
                        listener.onError(result.getResultMsg());
                    }
                } else {
                    // With flag false a missing body calls nothing, so the listener hears no reply
                    // for that request.
                    if (flag) {
                        listener.onException(context.getString(R.string.common_empty_msg));
                    }
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<StudyRecordEntity>>> call, Throwable t) {
                // The same flag also routes transport failures: set gives onException with the
                // empty text, and clear gives onError with net_error.
                if (flag) {
                    listener.onException(context.getString(R.string.common_empty_msg));
                } else {
                    listener.onError(context.getResources().getString(R.string.net_error));
                }
            }
        });
    }
}
