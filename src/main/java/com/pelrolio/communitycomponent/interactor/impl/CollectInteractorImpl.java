/*
 * Adds or removes a collected question through RxJava Observables from RetrofitService, and
 * collect chooses the direction from the isCollect flag. Both requests run on the io scheduler,
 * deliver on the Android main thread and are composed with collectView.bindToLife(). Results reach
 * the shared listener with id 1 for an add and 0 for a removal, and every error reports an empty
 * message. Success means only that a non-null value arrived; its result code is not read.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectEntity;
import com.pelrolio.communitycomponent.interactor.CollectInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.CollectView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 收藏或取消收藏真题业务层
 *
 */
public class CollectInteractorImpl implements CollectInteractor {
    private CollectView collectView;
    private Context context;
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;

    /**
     * collectView must be non-null before collect runs, because both requests call its bindToLife.
     */
    public CollectInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, CollectView collectView) {
        super();
        this.context = context;
        this.loadedListener = loadedListener;
        this.collectView = collectView;
    }

    @Override
    public void collect(String requestTag, boolean isCollect, String type, String lawId, String questionId) {
        // The same request shape serves both add and delete; only the endpoint differs.
        RequestCollectEntity requestCollectEntity = new RequestCollectEntity();
        requestCollectEntity.setLawId(lawId);
        requestCollectEntity.setType(type);
        requestCollectEntity.setQuestionId(questionId);
        if (isCollect) {
            addCollect(requestCollectEntity);
        } else {
            delCollect(requestCollectEntity);
        }
    }

    private void addCollect(RequestCollectEntity requestCollectEntity) {
        // subscribeOn puts the network work on the io pool, and observeOn delivers onNext and
        // onError on the main thread.
        RetrofitService.getInstance(context).addCollect(requestCollectEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(collectView.bindToLife()).subscribe(new Observer<TkBaseResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TkBaseResultEntity value) {
                if (value != null) {
                    // Id 1 marks a completed add.
                    loadedListener.onSuccess(1, value);
                } else {
                    loadedListener.onError("");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure and any other error both report an empty message.
                loadedListener.onError("");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void delCollect(RequestCollectEntity requestCollectEntity) {
        RetrofitService.getInstance(context).delCollect(requestCollectEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(collectView.bindToLife()).subscribe(new Observer<TkBaseResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TkBaseResultEntity value) {
                if (value != null) {
                    // Id 0 marks a completed removal and tells it apart from an add.
                    loadedListener.onSuccess(0, value);
                } else {
                    loadedListener.onError("");
                }
            }

            @Override
            public void onError(Throwable e) {
                loadedListener.onError("");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
