/*
 * Fetches the list of past exam years and hands it to a listener. getListData builds a request
 * whose isFirst flag depends on whether a year string is already stored in shared preferences. It
 * sends the request through the shared RetrofitService on the IO scheduler and observes the result
 * on the main thread. The stream passes through the view's bindToLife transformer. Each outcome
 * ends in exactly one listener call: onSuccess with tag 0 on a success code, otherwise onError
 * with a message built from string resources.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.RequestExamYears;
import com.pelrolio.communitycomponent.entity.YearItemEntity;
import com.pelrolio.communitycomponent.interactor.ParticularYearInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.ParticularYearView;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Keeps no per-request state, only the three collaborators passed in, so getListData can be called
 * again to reload without any reset.
 */
public class ParticularYearInteractorImpl implements ParticularYearInteractor {
    private Context context;
    private BaseMultiLoadedListener<List<YearItemEntity>> loadedListener = null;
    private ParticularYearView particularYearView;

    public ParticularYearInteractorImpl(Context context, BaseMultiLoadedListener<List<YearItemEntity>> mBaseMultiLoadedListener, ParticularYearView mParticularYearView) {
        this.context = context;
        this.loadedListener = mBaseMultiLoadedListener;
        this.particularYearView = mParticularYearView;
    }

    @Override
    public void getListData() {
        RequestExamYears requestExamYears=new RequestExamYears();
        // first request when no year has been stored yet
        if (TextUtils.isEmpty(SharePreferencesUtil.getPreferences(TkConstants.YEAR,"",context))){
            // Any non-empty string saved under TkConstants.YEAR switches the flag to "0"; a
            // missing entry reads back as the default "", which gives "1".
            requestExamYears.setIsFirst("1");
        }else {
            requestExamYears.setIsFirst("0");
        }
        // subscribeOn moves the call to the IO scheduler and observeOn moves delivery to the main
        // thread, so the listener callbacks below may update views directly.
        RetrofitService.getInstance(context).getPastYears(requestExamYears)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(particularYearView.<TkBaseResultEntity<List<YearItemEntity>>>bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<List<YearItemEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<List<YearItemEntity>> baseResult) {
                        if (baseResult != null) {
                            if (CommonUtils.isSuccess(baseResult.getResultCode())) {
                                // The event tag is always 0 for this interactor, and the list is
                                // forwarded exactly as the result holds it.
                                loadedListener.onSuccess(0, baseResult.getResultRntity());
                            } else {
                                // On a non-success code the user sees the server's own message
                                // with the click-again hint appended, for example "<server
                                // message>" followed by that resource text.
                                loadedListener.onError(baseResult.getResultMsg() + context.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error collapses into one fixed friendly message; the
                        // Throwable itself is not passed to the listener.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
