/*
 * Loads past papers for the year stored in shared preferences. getListData reads that year, with
 * "" as the default, into questionYears. It sends the request through RetrofitService on the IO
 * scheduler, observes on the main thread and applies the view's bindToLife transformer. The result
 * is handled in order: a not-logged-in code first, then success, then any other failure. The
 * not-logged-in branch bypasses the listener entirely. It clears the stored user id, shows the
 * server message as a toast and closes the hosting Activity.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.PastPaperEntity;
import com.pelrolio.communitycomponent.entity.RequestPastPaperListEntity;
import com.pelrolio.communitycomponent.interactor.PastPaperListInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.PastPaperListView;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@Deprecated
public class PastPaperListInteractorImpl implements PastPaperListInteractor {
    /**
     * Must be an Activity, because the not-logged-in branch casts it to one before calling finish.
     */
    private Context mContext;
    private BaseMultiLoadedListener<ArrayList<PastPaperEntity>> loadedListener = null;
    private PastPaperListView pastPaperListView;

    public PastPaperListInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<PastPaperEntity>> mBaseMultiLoadedListener, PastPaperListView mPastPaperListView) {
        this.mContext = context;
        this.loadedListener = mBaseMultiLoadedListener;
        this.pastPaperListView = mPastPaperListView;
    }

    @Override
    public void getListData(String requestTag, final int event_tag, final int pageNum, final int pageSize) {
        // With no year stored, this is the empty string, and that empty value is still sent as
        // questionYears.
        String zh = SharePreferencesUtil.getPreferences(TkConstants.YEAR, "", mContext);
        RequestPastPaperListEntity requestPastPaperListEntity = new RequestPastPaperListEntity();
        requestPastPaperListEntity.setQuestionYears(zh);
        RetrofitService.getInstance(mContext).getPastPaperList(requestPastPaperListEntity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(pastPaperListView.<TkBaseResultEntity<ArrayList<PastPaperEntity>>>bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<PastPaperEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<PastPaperEntity>> baseResult) {
                        if (baseResult != null) {
                            // session expired: clear the user and close the screen
                            if (CommonUtils.isNotLogin(baseResult.getResultCode())) {
                                // Clearing the user id on the application instance changes the
                                // logged-in state for the whole app, not just this screen.
                                AppApplication.getInstance().setUserId(null);
                                ToastUtils.showShortToast(mContext, baseResult.getResultMsg());
                                ((Activity) mContext).finish();
                            } else if (CommonUtils.isSuccess(baseResult.getResultCode())) {
                                // The caller's event_tag comes back with the list so it can match
                                // the response to its request.
                                loadedListener.onSuccess(event_tag, baseResult.getResultRntity());
                            } else {
                                // Any other failure code shows the server message plus the
                                // click-again hint.
                                loadedListener.onError(baseResult.getResultMsg() + mContext.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            // A null result uses the empty-data message.
                            loadedListener.onError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error never triggers the logout path; it only yields the
                        // friendly message.
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
