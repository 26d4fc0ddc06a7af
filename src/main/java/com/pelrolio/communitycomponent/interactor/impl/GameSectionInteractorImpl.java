/*
 * Loads the second-level section list for one law id and passes it to a listener. getListData puts
 * the id into a RequestGameSectionEntity and subscribes to the RetrofitService getGameSection call
 * on an io thread. It observes on the main thread after composing the view's bindToLife
 * transformer, so the listener runs where UI work is allowed. Results map the same way as in the
 * game node loader: the list on success, resource-string errors otherwise.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.GameSectionEntity;
import com.pelrolio.communitycomponent.entity.RequestGameSectionEntity;
import com.pelrolio.communitycomponent.interactor.GameSectionInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.GameSectionView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 闯关模式二级目录功能实现类
 */
public class GameSectionInteractorImpl implements GameSectionInteractor {

    private Context context;
    /**
     * Set once by the constructor and never replaced. It must be non-null, since every branch of
     * the observer calls it.
     */
    private BaseMultiLoadedListener<ArrayList<GameSectionEntity>> loadedListener = null;
    private GameSectionView gameSectionView;

    public GameSectionInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<GameSectionEntity>> loadedListener, GameSectionView gameSectionView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.gameSectionView = gameSectionView;
    }

    @Override
    public void getListData(String presenterTag, String lawId) {
        RequestGameSectionEntity requestEntity = new RequestGameSectionEntity();
        requestEntity.setLawId(lawId);
        // The request starts only at subscribe. subscribeOn decides where the call runs, and
        // observeOn decides where onNext and onError run.
        RetrofitService.getInstance(context)
                .getGameSection(requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(gameSectionView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<GameSectionEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<GameSectionEntity>> arrayListTkBaseResultEntity) {
                        // Example: a non-null wrapper with a failing code and message M produces
                        // onError(M + common_click_again_msg). A null wrapper produces
                        // onError(common_empty_msg) without reading any code.
                        if (arrayListTkBaseResultEntity != null) {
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
                        // Any stream error, whatever its type, becomes the generic friendly
                        // message; the cause is not logged or passed on.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
