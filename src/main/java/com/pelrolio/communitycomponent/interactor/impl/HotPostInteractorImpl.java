/*
 * Holds no state; the context and listener are passed into each call. hotPost fetches a list of
 * posts for a question id and type. issuePost submits a new post built from its arguments. hotPost
 * reports the post list with onSuccess code 1 and every failure through onException. issuePost
 * mixes onException and onError, as its inline note states.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.AllPostEntity;
import com.pelrolio.communitycomponent.entity.RequestHotPostEntity;
import com.pelrolio.communitycomponent.entity.RequestIssueEntity;
import com.pelrolio.communitycomponent.interactor.HotPostInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotPostInteractorImpl implements HotPostInteractor {
    @Override
    public void hotPost(final Context context, String questionId, String type, final BaseMultiLoadedListener listener) {
        // The request body carries only the question id and the type, both passed through
        // unchecked.
        RequestHotPostEntity requestHotPostEntity = new RequestHotPostEntity();
        requestHotPostEntity.setQuestionId(questionId);
        requestHotPostEntity.setType(type);
        RetrofitService.getInstance(context).hotPost(requestHotPostEntity).enqueue(new Callback<TkBaseResultEntity<ArrayList<AllPostEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<AllPostEntity>>> call, Response<TkBaseResultEntity<ArrayList<AllPostEntity>>> response) {
                TkBaseResultEntity<ArrayList<AllPostEntity>> tkBaseResultEntity = response.body();
                if (tkBaseResultEntity != null) {
                    if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                        ArrayList<AllPostEntity> data = tkBaseResultEntity.getData();
                        // Only the inner list goes to the listener with code 1, not the wrapper.
                        // It may be null if the server returned no data.
                        listener.onSuccess(1, data);
                    } else {
                        // The server message is concatenated with the localized click-again text.
                        // For example, resultMsg "fail" gives "fail" followed by that text, with
                        // no separator added.
                        listener.onException(tkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                    }
                } else {
                    // A null body and a transport failure both give common_empty_msg, and both go
                    // to onException rather than onError.
                    listener.onException(context.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<AllPostEntity>>> call, Throwable t) {
                listener.onException(context.getString(R.string.common_empty_msg));
            }
        });
    }


    /**
     * Every argument is copied onto the request entity as given; none is checked for null or range
     * here, and postDate is sent as the caller's long value.
     */
    @Override
    public void issuePost(final Context context, String questionId, String question, String kPoint, String nickName, String lawId, String content, long postDate, String type, final BaseMultiLoadedListener listener) {
        RequestIssueEntity requestIssueEntity = new RequestIssueEntity();
        requestIssueEntity.setQuestionId(questionId);
        requestIssueEntity.setQuestion(question);
        requestIssueEntity.setType(type);
        requestIssueEntity.setContent(content);
        requestIssueEntity.setkPoint(kPoint);
        requestIssueEntity.setNickName(nickName);
        requestIssueEntity.setLawId(lawId);
        requestIssueEntity.setPostDate(postDate);

        // Success reports code 2 with a fixed "发布成功" string instead of the server data. A failed
        // result code goes to onException and a null body to onError. Transport failures go to onError with
        // the friendly message, unlike hotPost.
        RetrofitService.getInstance(context).issue(requestIssueEntity).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> issueEntity = response.body();
                if (issueEntity != null) {
                    if (CommonUtils.isSuccess(issueEntity.getResultCode())) {
                        listener.onSuccess(2, "发布成功");
                    } else {
                        listener.onException(issueEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                    }
                } else {
                    listener.onError(context.getResources().getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                listener.onError(context.getResources().getString(R.string.common_error_friendly_msg));
            }
        });
    }


}
