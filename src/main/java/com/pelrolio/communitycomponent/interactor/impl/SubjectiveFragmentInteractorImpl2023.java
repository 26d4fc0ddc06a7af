/*
 * Submits subjective answers and their scores to the server, both sent as JSON built by GsonUtils.
 * Results go to the BaseMultiLoadedListener held since construction. submitQuestion picks one of
 * two endpoints depending on whether the entity has a plan id, while submitScore always uses one
 * endpoint. Successes pass the whole TkBaseResultEntity rather than its data, tagged 0 for an
 * answer and 1 for a score. Every failure path sends the same fixed text, meaning "Submission
 * failed, please try again later", so the server's message never reaches the listener.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.RequestSubmitScoreEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.interactor.SubjectiveFragmentInteractor2023;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectiveFragmentInteractorImpl2023 implements SubjectiveFragmentInteractor2023 {
    private Context context;
    /**
     * Typed to TkBaseResultEntity because onSuccess receives the full result wrapper, not its
     * unwrapped data.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener;

    public SubjectiveFragmentInteractorImpl2023(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void submitQuestion(RequestSubjectiveSubmitEntity entity) {
        // Declared before the branch so a single enqueue and callback serve both endpoints.
        Call<TkBaseResultEntity<SubjectiveQuestionEntity>> request;
        // entries with a plan id go to the VIP endpoint
        if (!TextUtils.isEmpty(entity.getPlanId())) {
            // Null and empty plan ids both count as absent, since TextUtils.isEmpty is true for
            // either, and they go to the standard endpoint.
            request = RetrofitService.getInstance(context).submitSubjectiveVip2023(GsonUtils.getJson(entity));
        } else {
            request = RetrofitService.getInstance(context).submitSubjective2023(GsonUtils.getJson(entity));
        }
        request.enqueue(new Callback<TkBaseResultEntity<SubjectiveQuestionEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<SubjectiveQuestionEntity>> call, Response<TkBaseResultEntity<SubjectiveQuestionEntity>> response) {
                TkBaseResultEntity<SubjectiveQuestionEntity> result = response.body();
                // A null body, as for a non-2xx reply, shows the same retry text.
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        // The listener receives the whole result and must call getData itself to
                        // reach the SubjectiveQuestionEntity.
                        loadedListener.onSuccess(0, result);
                    } else {
                        // The server's resultMsg is ignored; a refusal shows the same fixed text
                        // as a network failure.
                        loadedListener.onError("提交失败，请稍后重试");
                    }
                } else {
                    loadedListener.onError("提交失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<SubjectiveQuestionEntity>> call, Throwable t) {
                loadedListener.onError("提交失败，请稍后重试");
            }
        });
    }

    @Override
    public void submitScore(RequestSubmitScoreEntity entity) {
        // Scores have a single endpoint, with no plan-id switch as in submitQuestion.
        RetrofitService.getInstance(context).submitSubjectiveScore(GsonUtils.getJson(entity)).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> result = response.body();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getResultCode())) {
                        // Tag 1 separates a score reply from an answer reply, which uses tag 0, on
                        // the shared listener.
                        loadedListener.onSuccess(1, result);
                    } else {
                        loadedListener.onError("提交失败，请稍后重试");
                    }
                } else {
                    loadedListener.onError("提交失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                // The Throwable is discarded, so the listener cannot tell a transport failure from
                // a refusal.
                loadedListener.onError("提交失败，请稍后重试");
            }
        });
    }
}
