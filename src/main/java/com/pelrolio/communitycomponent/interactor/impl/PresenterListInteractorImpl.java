/*
 * Loads the presenter list for one law id as an RxJava stream and routes each reply to a
 * BaseMultiLoadedListener. The context, listener and view are all fixed at construction. The
 * request runs on the io scheduler, results arrive on the Android main thread, and the view's
 * bindToLife transformer is composed in before subscribing. A not-logged-in result code clears the
 * stored user id, shows the server message and closes the screen.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.LawIdEntity;
import com.pelrolio.communitycomponent.entity.PartItemEntity;
import com.pelrolio.communitycomponent.interactor.PresenterListInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.PresenterListView;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PresenterListInteractorImpl implements PresenterListInteractor {

    private Context context;
    /**
     * Receives onSuccess with code 0 carrying the whole result, or onError with a display string.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity<ArrayList<PartItemEntity>>> loadedListener = null;
    private PresenterListView presenterListView;

    /**
     * 构造函数
     *
     * @param context        上下文
     * @param loadedListener 监听器
     */
    public PresenterListInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity<ArrayList<PartItemEntity>>> loadedListener, PresenterListView presenterListView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.presenterListView = presenterListView;
    }

    @Override
    public void getListData(String requestTag, String lawId) {

        LawIdEntity entity = new LawIdEntity();
        entity.setLawId(lawId);

        // The user id comes from AppApplication.getUserId_2, and the law id travels in a
        // LawIdEntity body. Results must be observed on the main thread because the not-login
        // branch shows a Toast and finishes the Activity.
        RetrofitService.getInstance(context).getPresenterList(AppApplication.getInstance().getUserId_2(), entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenterListView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<PartItemEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        TLog.e("onError", "onError");
                        // The Throwable is dropped, and the listener always gets the generic
                        // friendly message.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {
                        TLog.e("onComplete", "onComplete");
                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<PartItemEntity>> arrayListTkBaseResultEntity) {
                        TLog.e("onNext", "onNext");

                        if (arrayListTkBaseResultEntity != null) {
                            // The not-login check runs before the success check, so a
                            // not-logged-in reply never reaches onSuccess. The context must be an
                            // Activity, because this branch casts it in order to call finish.
                            if (CommonUtils.isNotLogin(arrayListTkBaseResultEntity.getResultCode())) {
                                AppApplication.getInstance().setUserId(null);
                                ToastUtils.showShortToast(context, arrayListTkBaseResultEntity.getResultMsg());
                                ((Activity) context).finish();
                            } else if (CommonUtils.isSuccess(arrayListTkBaseResultEntity.getResultCode())) {
                                loadedListener.onSuccess(0, arrayListTkBaseResultEntity);
                            } else {
                                // A server error adds the "click again" text after the server's
                                // own message, prompting the user to retry.
                                loadedListener.onError(arrayListTkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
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
