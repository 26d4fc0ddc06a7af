/*
 * Fetches promotion chart data for one law id and forwards the whole wrapped response to a
 * listener. getListData wraps the id in a LawIdEntity and calls getGeneralizeCharts on an io
 * thread. It observes on the main thread through the view's bindToLife transformer. It then checks
 * the result code in order: a not-logged-in code ends the session and the screen, a success code
 * goes to onSuccess, and anything else goes to onError.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.LawIdEntity;
import com.pelrolio.communitycomponent.entity.PresenterChartsEntity;
import com.pelrolio.communitycomponent.interactor.GeneralizeChartsInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.GeneralizeChartsView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 推广报表接口实现类
 */
@Deprecated
public class GeneralizeChartsInteractorImpl implements GeneralizeChartsInteractor {
    private Context context;
    /**
     * The payload type is the whole TkBaseResultEntity, not just the entity inside, so the
     * listener reads the code and message itself.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity<PresenterChartsEntity>> loadedListener = null;
    private GeneralizeChartsView generalizeChartsView;

    /**
     * context must be an Activity, because the not-logged-in branch casts it and calls finish; any
     * other Context throws ClassCastException there.
     */
    public GeneralizeChartsInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity<PresenterChartsEntity>> loadedListener
            , GeneralizeChartsView generalizeChartsView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.generalizeChartsView = generalizeChartsView;
    }

    @Override
    public void getListData(String presenterTag, String lawId) {
        LawIdEntity lawIdEntity = new LawIdEntity();
        lawIdEntity.setLawId(lawId);
        RetrofitService.getInstance(context)
                .getGeneralizeCharts(lawIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(generalizeChartsView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<PresenterChartsEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<PresenterChartsEntity> presenterChartsEntityTkBaseResultEntity) {

                        // A null response skips every code check and reports common_empty_msg. On
                        // success the listener gets 0 as its first argument and the full wrapper
                        // as its second.
                        if (presenterChartsEntityTkBaseResultEntity != null) {
                            // The login check runs before the success check, so a not-logged-in
                            // code never reaches the listener. Instead, the stored user id is set
                            // to null, the server message is toasted and the activity is finished.
                            if (CommonUtils.isNotLogin(presenterChartsEntityTkBaseResultEntity.getResultCode())) {
                                AppApplication.getInstance().setUserId(null);
                                Toast.makeText(context, presenterChartsEntityTkBaseResultEntity.getResultMsg(), Toast.LENGTH_SHORT).show();
                                ((Activity) context).finish();
                            } else if (CommonUtils.isSuccess(presenterChartsEntityTkBaseResultEntity.getResultCode())) {
                                // 请求成功
                                loadedListener.onSuccess(0, presenterChartsEntityTkBaseResultEntity);
                            } else {
                                loadedListener.onError(presenterChartsEntityTkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors signalled by the stream carry no result code, so neither check
                        // applies here; they end in the generic friendly message.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
