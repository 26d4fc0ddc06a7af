/*
 * Sends a finished answer sheet to one of four server endpoints through Retrofit and hands the
 * outcome to a shared BaseMultiLoadedListener. Every submit method enqueues its call, returns at
 * once and then handles the reply the same way. A parsed body whose result code passes
 * CommonUtils.isSuccess goes to onSuccess with id 0. A body with any other code sends its own
 * resultMsg to onError. A missing body or a transport failure sends the localized net_error
 * string. Because all four methods use id 0, the listener cannot tell them apart by id.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.RequestAnswerCardEntity;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;
import com.pelrolio.communitycomponent.interactor.AnswerCardInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.AnswerCardView;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 答题卡业务层
 *
 */
public class AnswerCardInteractorImpl implements AnswerCardInteractor {

    /**
     * Used to get the RetrofitService instance and to load the net_error text inside the
     * callbacks.
     */
    private Context context;
    /**
     * Receives every outcome; it must be non-null before any submit call, since the callbacks
     * invoke it without a check.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private AnswerCardView answerCardView;

    /**
     * Nothing is requested here; each submit method starts its own request.
     */
    public AnswerCardInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, AnswerCardView answerCardView) {
        super();
        this.context = context;
        this.loadedListener = loadedListener;
        this.answerCardView = answerCardView;
    }

    /**
     * 交卷
     */
    @Override
    public void submit(String tag, RequestAnswerCardEntity entity) {
        // The call is queued asynchronously, so submit returns before the reply arrives and
        // results come only through the listener.
        RetrofitService.getInstance(context).submitObjectiveQuestion(entity).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                // Retrofit leaves body() null for a non-2xx status or an unparsable reply, so the
                // null check comes before the result code is read.
                TkBaseResultEntity<AnswerReportEntity> data = response.body();
                if (data != null) {
                    // A rejected submission can still arrive as HTTP success, so the server's
                    // result code, not the status, picks the branch.
                    if (CommonUtils.isSuccess(data.getResultCode())) {
                        loadedListener.onSuccess(0, data);
                    } else {
                        // The server's own message is forwarded unchanged, unlike on the two
                        // generic failure paths.
                        loadedListener.onError(data.getResultMsg());
                    }
                } else {
                    // With no parsed body, only the generic net_error text is available to report.
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                // No response arrived at all, e.g. on no connection or a timeout, and this is
                // reported with the same text as a missing body.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 专项模拟交卷
     *
     */
    @Override
    public void submitZjmc(String tag, RequestAnswerCardEntity entity) {
        // Same flow as submit against the Zjmc endpoint; success is also reported with id 0.
        RetrofitService.getInstance(context).submitObjectiveZjmc(entity).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> data = response.body();
                if (data != null) {
                    if (CommonUtils.isSuccess(data.getResultCode())) {
                        loadedListener.onSuccess(0, data);
                    } else {
                        loadedListener.onError(data.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 章节模块专项模拟交卷
     *
     */
    @Override
    public void submitZjmk(String tag, RequestAnswerCardEntity entity) {
        // Same flow again against the Zjmk endpoint, with the same id 0 on success.
        RetrofitService.getInstance(context).submitObjectiveZjmk(entity).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> data = response.body();
                if (data != null) {
                    if (CommonUtils.isSuccess(data.getResultCode())) {
                        loadedListener.onSuccess(0, data);
                    } else {
                        loadedListener.onError(data.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 任务卡交卷
     */
    @Override
    public void submitTaskCard(String tag, VipObjectiveSubmitEntry entry) {
        // Takes a VipObjectiveSubmitEntry instead of a RequestAnswerCardEntity but expects the
        // same AnswerReportEntity result and handles it the same way.
        RetrofitService.getInstance(context).submitTaskCard(entry).enqueue(new Callback<TkBaseResultEntity<AnswerReportEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<AnswerReportEntity>> call, Response<TkBaseResultEntity<AnswerReportEntity>> response) {
                TkBaseResultEntity<AnswerReportEntity> data = response.body();
                if (data != null) {
                    if (CommonUtils.isSuccess(data.getResultCode())) {
                        loadedListener.onSuccess(0, data);
                    } else {
                        loadedListener.onError(data.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<AnswerReportEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }
}
