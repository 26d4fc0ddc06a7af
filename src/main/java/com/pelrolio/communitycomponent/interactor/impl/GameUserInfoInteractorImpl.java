/*
 * Requests the game user info list for a sex value and hands it to a listener. The constructor
 * keeps the context, listener and view. getListData sends the int in a
 * RequestGameLawOrUserInfoEntity through RetrofitService and runs the call on an io thread. It
 * returns to the main thread, applies the view's bindToLife transformer and turns the wrapped
 * response into an onSuccess or onError call.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.GameUserInfoEntity;
import com.pelrolio.communitycomponent.entity.RequestGameLawOrUserInfoEntity;
import com.pelrolio.communitycomponent.interactor.GameUserInfoInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.GameUserInfoView;
import com.pelrolio.library.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 闯关模式获取用户信息功能实现类
 */
public class GameUserInfoInteractorImpl implements GameUserInfoInteractor {
    private Context context;
    private BaseMultiLoadedListener<ArrayList<GameUserInfoEntity>> loadedListener = null;
    private GameUserInfoView gameUserInfoView;

    /**
     * Nothing is checked here; a null context, listener or view fails only later, when getListData
     * dereferences it.
     */
    public GameUserInfoInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<GameUserInfoEntity>> loadedListener, GameUserInfoView gameUserInfoView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.gameUserInfoView = gameUserInfoView;
    }

    @Override
    public void getListData(String presenterTag, int sex) {
        RequestGameLawOrUserInfoEntity requestEntity = new RequestGameLawOrUserInfoEntity();
        // The int is copied unchanged, with no range check before it is sent.
        requestEntity.setSex(sex);
        RetrofitService.getInstance(context)
                .getGameUserInfos(requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(gameUserInfoView.bindToLife())
                .subscribe(new Observer<TkBaseResultEntity<ArrayList<GameUserInfoEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TkBaseResultEntity<ArrayList<GameUserInfoEntity>> arrayListTkBaseResultEntity) {
                        // A wrapper counts as a success only when CommonUtils.isSuccess accepts
                        // its result code. In that case the list from getResultRntity goes to
                        // onSuccess with -1 as its first argument.
                        if (arrayListTkBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(arrayListTkBaseResultEntity.getResultCode())) {
                                // 请求成功
                                loadedListener.onSuccess(-1, arrayListTkBaseResultEntity.getResultRntity());
                            } else {
                                // The server message comes first and the resource text is appended
                                // with no separator, so a message M reads M followed by
                                // common_click_again_msg.
                                loadedListener.onError(arrayListTkBaseResultEntity.getResultMsg() + context.getString(R.string.common_click_again_msg));
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same generic text is used for every stream error, so the listener
                        // cannot tell a failed request from a failed response.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
