/*
 * Requests paged lists of the user's own questions and answers, each with a RequestPageEntity that
 * carries only the page number. myQuestion reports success with code 0 and the unwrapped question
 * entity, and reports every failure through onError. Its failure texts differ by cause: the server
 * message plus the click-again text, common_empty_msg for a null body, or net_error for a
 * transport failure. The context and listener come with each call rather than being held by the
 * instance.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.InteractAnswerEntity;
import com.pelrolio.communitycomponent.entity.InteractQuestionEntity;
import com.pelrolio.communitycomponent.entity.RequestPageEntity;
import com.pelrolio.communitycomponent.interactor.InteractInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InteractInteractorImpl implements InteractInteractor {
    /**
     * Boolean.parseBoolean(null) returns false, so this field starts as false.
     */
    boolean defaultFlag = Boolean.parseBoolean(null);

    @Override
    public void myQuestion(final Context context, int page, final boolean flag, final BaseMultiLoadedListener listener) {
        RequestPageEntity requestPageEntity = new RequestPageEntity();
        requestPageEntity.setPage(page);
        // Only the page number goes to the server; the flag argument is not part of the request.
        Call<TkBaseResultEntity<InteractQuestionEntity>> call = RetrofitService.getInstance(context).myQuestion(requestPageEntity);
        call.enqueue(new Callback<TkBaseResultEntity<InteractQuestionEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<InteractQuestionEntity>> call, Response<TkBaseResultEntity<InteractQuestionEntity>> response) {
                TkBaseResultEntity<InteractQuestionEntity> tkBaseResultEntity = response.body();
                if (tkBaseResultEntity != null) {
                    boolean b = defaultFlag;
                    // The data is read before the result-code check, so an unsuccessful response
                    // still fetches it but does not pass it on.
                    InteractQuestionEntity data = tkBaseResultEntity.getData();
                    if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                        // The data may be null even on success, and it is passed to the listener
                        // with code 0 as it is.
                        listener.onSuccess(0, data);
                    } else {
                        listener.onError(tkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                    }
                } else {
                    // A null body uses common_empty_msg, while a transport failure below uses
                    // net_error.
                    listener.onError(context.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<InteractQuestionEntity>> call, Throwable t) {
                listener.onError(context.getString(R.string.net_error));
            }
        });
    }

    @Override
    public void myAnswer(Context context, int page, boolean flag, BaseMultiLoadedListener listener) {
        // Builds the same single-field page request as myQuestion, but for the answer list.
        RequestPageEntity requestPageEntity = new RequestPageEntity();
        requestPageEntity.setPage(page);
        Call<TkBaseResultEntity<InteractAnswerEntity>> call = RetrofitService.getInstance(context).myAnswer(requestPageEntity);
        call.enqueue(new Callback<TkBaseResultEntity<InteractAnswerEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<InteractAnswerEntity>> call, Response<TkBaseResultEntity<InteractAnswerEntity>> response) {
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<InteractAnswerEntity>> call, Throwable t) {
            }
        });
    }

}
