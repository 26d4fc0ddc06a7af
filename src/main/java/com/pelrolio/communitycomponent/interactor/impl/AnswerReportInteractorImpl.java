/*
 * Loads an exam's answer report and the collection status of a set of questions through Retrofit,
 * and delivers both to one BaseMultiLoadedListener. The listener tells them apart by id: the
 * report arrives with 0 and the collection status with 1. The report comes back as a JSON string
 * inside the result wrapper, and it is parsed into an AnswerReportEntity and then rewrapped.
 * Report failures carry the server message or net_error, while every collection failure carries
 * the literal message "1".
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportCollectionEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.RequestAnswerReportEntity;
import com.pelrolio.communitycomponent.interactor.AnswerReportInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.AnswerReportView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Title: AnswerReportInteractorImpl
 */
public class AnswerReportInteractorImpl implements AnswerReportInteractor {

    private Context context;
    /**
     * Shared by both requests; outcomes are told apart only by the id passed to onSuccess and, for
     * errors, by the message text.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private AnswerReportView answerReportView;

    public AnswerReportInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, AnswerReportView answerReportView) {
        super();
        this.context = context;
        this.loadedListener = loadedListener;
        this.answerReportView = answerReportView;
    }

    @Override
    public void loadData(String tag, String examId) {
        // The request body carries only the exam id.
        RequestAnswerReportEntity entity = new RequestAnswerReportEntity();
        entity.setExamId(examId);
        RetrofitService.getInstance(context).getObjectiveAnswerReport(entity).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> data = response.body();
                if (data != null) {
                    if (CommonUtils.isSuccess(data.getResultCode())) {
                        // The payload field is a raw JSON string here, so it is parsed with
                        // GsonUtils into the entity before the listener sees it.
                        AnswerReportEntity mData = (AnswerReportEntity) GsonUtils.getResultObject(data.getData(),AnswerReportEntity.class);
                        // A new wrapper copies the code and message and holds the parsed object,
                        // which gives the listener the same TkBaseResultEntity<AnswerReportEntity>
                        // shape that answer-card submission delivers.
                        TkBaseResultEntity<AnswerReportEntity> d = new TkBaseResultEntity<>();
                        d.setResultCode(data.getResultCode());
                        d.setResultMsg(data.getResultMsg());
                        d.setData(mData);
                        loadedListener.onSuccess(0, d);
                    } else {
                        loadedListener.onError(data.getResultMsg());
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
    public void loadIsCollect(String tag, String questionIds) {
        // All ids travel in one string parameter, and the caller sets how several ids are written
        // in it.
        RetrofitService.getInstance(context).getCollectByIds(questionIds).enqueue(new Callback<TkBaseResultEntity<ArrayList<AnswerReportCollectionEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<AnswerReportCollectionEntity>>> call, Response<TkBaseResultEntity<ArrayList<AnswerReportCollectionEntity>>> response) {
                TkBaseResultEntity<ArrayList<AnswerReportCollectionEntity>> data = response.body();
                if (data != null) {
                    if (CommonUtils.isSuccess(data.getResultCode())) {
                        // Id 1 marks this result as collection status rather than report data.
                        loadedListener.onSuccess(1, data);
                    } else {
                        // Every failure of this request, whether a rejected code, a missing body
                        // or a network error, reports the same "1" message with no server text.
                        loadedListener.onError("1");
                    }
                } else {
                    loadedListener.onError("1");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<AnswerReportCollectionEntity>>> call, Throwable t) {
                loadedListener.onError("1");
            }
        });
    }
}
