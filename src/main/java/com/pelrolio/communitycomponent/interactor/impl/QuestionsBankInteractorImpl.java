/*
 * Fetches the banner and the question-bank info for a user in one stream and passes each reply to
 * a BaseMultiLoadedListener. Observable.concat subscribes to the bank-info request only after the
 * banner request completes. Replies therefore arrive in that order, each through the same onNext,
 * and the view's bindToLife transformer is composed in before subscribing.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.QuestionsBankInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.QuestionsBankView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QuestionsBankInteractorImpl implements QuestionsBankInteractor {

    private Context context;
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private QuestionsBankView questionsBankView;

    /**
     * 构造函数
     *
     * @param context        上下文
     * @param loadedListener 监听器
     */
    public QuestionsBankInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, QuestionsBankView questionsBankView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.questionsBankView = questionsBankView;
    }


    @Override
    public void getBankData(String requestTag, String userId) {

        // Both replies reach onSuccess with code 0, so the listener must tell them apart by
        // content or by order: the banner comes first, then the bank info. If the banner request
        // errors, concat stops and the bank info is never requested.
        Observable.concat(RetrofitService.getInstance(context).getBanner(),
                RetrofitService.getInstance(context).getQuestionsBankInfo(userId))
                .compose(questionsBankView.bindToLife())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any error in either source produces the single friendly message, and the
                        // Throwable is dropped.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object objectRes) {

                        // The stream is typed Object because the two sources are merged, and each
                        // emission is cast to TkBaseResultEntity before its result code is read.
                        TkBaseResultEntity tkBaseResultEntity = (TkBaseResultEntity) objectRes;

                        if (tkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                                loadedListener.onSuccess(0, tkBaseResultEntity);
                            } else {
                                // A failing result code adds the "click again" text after the
                                // server's message.
                                loadedListener.onError(tkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));

                            }
                        } else {
                            // A null emission reports the empty-state message.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
