/*
 * Fetches the game nodes of one chapter and reports them to a listener. Each getListData call
 * wraps the chapter id in a request and runs the RetrofitService call on an io thread. It then
 * delivers on the Android main thread through the view's bindToLife transformer. Each response
 * ends in a listener call: onSuccess with the list, or onError with a resource string.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.GameNodeEntity;
import com.pelrolio.communitycomponent.entity.RequestNodeEntity;
import com.pelrolio.communitycomponent.interactor.GameNodeInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.GameNodeView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * GameNode接口实现类
 */
public class GameNodeInteractorImpl implements GameNodeInteractor {
    private Context context;
    private BaseMultiLoadedListener<ArrayList<GameNodeEntity>> loadedListener = null;
    private GameNodeView gameNodeView;

    public GameNodeInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<GameNodeEntity>> loadedListener
            , GameNodeView gameNodeView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.gameNodeView = gameNodeView;
    }

    /**
     * Each call makes a new request, so calling again before the first one returns can deliver two
     * results to the listener.
     */
    @Override
    public void getListData(String presenterTag, String chapterId) {
        RequestNodeEntity requestNodeEntity = new RequestNodeEntity();
        requestNodeEntity.setChapterId(chapterId);
        RetrofitService.getInstance(context)
                .getGameNode(requestNodeEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(gameNodeView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<GameNodeEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<GameNodeEntity>> arrayListTkBaseResultEntity) {
                        // A null wrapper gives common_empty_msg without any code being read. A
                        // wrapper whose code CommonUtils.isSuccess rejects gives the server's
                        // result message followed by common_click_again_msg.
                        if (arrayListTkBaseResultEntity != null) {
                            // On success, onSuccess gets -1 as its first argument and the
                            // getResultRntity payload as the second; HistoryInteractorImpl fills
                            // that first slot with its event_tag instead.
                            if (CommonUtils.isSuccess(arrayListTkBaseResultEntity.getResultCode())) {
                                // 请求成功
                                loadedListener.onSuccess(-1, arrayListTkBaseResultEntity.getResultRntity());
                            } else {
                                loadedListener.onError(arrayListTkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so every failure the stream signals shows the
                        // same common_error_friendly_msg text.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
