/*
 * Requests a caution entity as an RxJava stream and passes the successful result to a listener.
 * The call is subscribed on the io scheduler and observed on the Android main thread, so the
 * listener runs on the UI thread. The stream is composed with the view's bindToLife transformer.
 * Only a non-null body with a successful result code reaches the listener, and it arrives with
 * code 0. getPagerFragments hands back a new empty list.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.CautionEntity;
import com.pelrolio.communitycomponent.interactor.HomeMainInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.HomeMainView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeInteractorImpl implements HomeMainInteractor {
    private BaseMultiLoadedListener<CautionEntity> loadedListener = null;
    private Context context;

    /**
     * Used only to get the bindToLife transformer for the caution stream.
     */
    private HomeMainView homeView;

    public HomeInteractorImpl(Context context, BaseMultiLoadedListener<CautionEntity> loadedListener, HomeMainView homeView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.homeView = homeView;
    }

    /**
     * Returns a fresh empty ArrayList on each call, without reading the context argument.
     */
    @Override
    public List<BaseLazyFragment> getPagerFragments(Context context) {
        return new ArrayList<>();
    }

    @Override
    public void getCaution() {
        // subscribeOn sets where the request runs (io), and observeOn moves the Observer callbacks
        // to the main thread.
        RetrofitService.getInstance(context).getCaution()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(homeView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<CautionEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<CautionEntity> cautionEntityTkBaseResultEntity) {
                        // The listener gets the unwrapped getResultRntity() value rather than the
                        // wrapper, unlike the other interactors here.
                        if (cautionEntityTkBaseResultEntity != null && CommonUtils.isSuccess(cautionEntityTkBaseResultEntity.getResultCode())) {
                            loadedListener.onSuccess(0, cautionEntityTkBaseResultEntity.getResultRntity());
                        }
                    }

                    // No listener callback is made here, so a failed request produces no
                    // notification.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
