/*
 * Loads the game-law list for a given sex value with an RxJava pipeline and reports it to a
 * BaseMultiLoadedListener. getListData sends the request on the io scheduler, delivers results on
 * the Android main thread, and applies the view's bindToLife transformer before subscribing.
 * onNext maps the response to success with code -1, to a server message followed by a retry hint,
 * or to an empty message. onError maps any throwable to a friendly error string.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.GameLawsEntity;
import com.pelrolio.communitycomponent.entity.RequestGameLawOrUserInfoEntity;
import com.pelrolio.communitycomponent.interactor.GameLawsInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.GameLawsView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GameLawsInteractorImpl implements GameLawsInteractor {

    private Context context;
    private BaseMultiLoadedListener<ArrayList<GameLawsEntity>> loadedListener = null;
    private GameLawsView gameLawsView;

    public GameLawsInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<GameLawsEntity>> loadedListener, GameLawsView gameLawsView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.gameLawsView = gameLawsView;
    }

    /**
     * sex is the only field set on the request entity, and hashCode is not read.
     */
    @Override
    public void getListData(String hashCode, int sex) {
        RequestGameLawOrUserInfoEntity entity = new RequestGameLawOrUserInfoEntity();
        entity.setSex(sex);
        // subscribeOn puts the request on the io scheduler, while observeOn moves the Observer
        // callbacks onto the main thread, so the listener may update views.
        RetrofitService.getInstance(context).getGameLaws(entity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(gameLawsView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<GameLawsEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<GameLawsEntity>> arrayListTkBaseResultEntity) {
                        if (arrayListTkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(arrayListTkBaseResultEntity.getResultCode())) {
                                // Only the payload from getResultRntity is passed on, with code
                                // -1.
                                loadedListener.onSuccess(-1, arrayListTkBaseResultEntity.getResultRntity());
                            } else {
                                // The server message and the common_click_again_msg string are
                                // concatenated with no separator.
                                loadedListener.onError(arrayListTkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not forwarded; every stream error becomes the same
                        // message.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
