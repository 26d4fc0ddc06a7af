/*
 * Drives the main home screen and forwards each user or startup action to one interactor, passing
 * the source string with it. The interactor is built with this object as its listener. Its results
 * come back through onSuccess as an untyped object together with a numeric event tag, and the tag
 * decides which view method gets the result and what type the object is cast to. The listener is a
 * raw type, so a wrong payload type for a tag shows up only as a ClassCastException at run time.
 * Neither failure callback has a body, so errors do not reach the view.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.AddWeChatEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.HomeAdEntity;
import com.pelrolio.judicial.entity.NoticeDialogEntity;
import com.pelrolio.judicial.entity.UpgradeEntity;
import com.pelrolio.judicial.interactor.HomeMainInteractor;
import com.pelrolio.judicial.interactor.impl.HomeInteractorImpl;
import com.pelrolio.judicial.presenter.HomeMainPresenter;
import com.pelrolio.judicial.view.HomeMainView;

import java.util.ArrayList;

public class HomePresenterImpl implements HomeMainPresenter, BaseMultiLoadedListener {

    private Context mContext = null;
    private HomeMainView mHomeView = null;
    private HomeMainInteractor mHomeInteractor = null;

    public HomePresenterImpl(Context context, HomeMainView homeView) {
        super();

        // Only the view is checked for null, and a null context is accepted and passed on.
        if (homeView == null) {
            throw new IllegalArgumentException(
                    "Constructor's parameters must not be Null");
        }

        mContext = context;
        mHomeView = homeView;
        // Both this presenter, as the listener, and the view go to the interactor.
        mHomeInteractor = new HomeInteractorImpl(context, this, homeView);
    }

    @Override
    public void initialized() {
        // This is a synchronous call, unlike the other methods. The interactor builds the pager
        // fragments from the stored context, and they go straight to the view.
        mHomeView.initializeViews(mHomeInteractor
                .getPagerFragments(this.mContext));
    }

    @Override
    public void goSignIn(String source) {
        // This and the following methods only delegate, and none of them shows a loading dialog.
        // Their results arrive later through onSuccess.
        mHomeInteractor.goSignIn(source);
    }

    @Override
    public void deleteDb(String source) {
        mHomeInteractor.deleteDb(source);
    }

    @Override
    public void isShowCart(String source) {
        mHomeInteractor.isShowCart(source);
    }

    @Override
    public void checkVersion(String source) {
        mHomeInteractor.checkVersion(source);
    }

    @Override
    public void getActivity(String source) {
        mHomeInteractor.getActivity(source);
    }

    @Override
    public void getNotice(String source) {
        mHomeInteractor.getNotice(source);
    }

    @Override
    public void loadAddWeChatInfo(String source) {
        mHomeInteractor.loadAddWeChatInfo(source);
    }

    @Override
    public void loadSplashInfo(String source) {
        mHomeInteractor.loadSplashInfo(source);
    }

    @Override
    public void loadIcon(String source) {
        mHomeInteractor.loadIcon(source);
    }

    @Override
    public void loadRecommendAdPages(String source) {
        mHomeInteractor.loadRecommendAdPages(source);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // 1: sign in, 2: delete db, 4: check version, 5: activity, 6: notice, 8: add WeChat
        if (event_tag == 1) {
            // Each branch casts to the type its tag carries. For example, tag 4 must carry an
            // UpgradeEntity, or this throws. Tags without a branch, such as 3 or 7, are dropped
            // silently.
            mHomeView.SignInSuccess((String) data);
        } else if (event_tag == 2) {
            // The raw ArrayList is passed on without checking the types of its elements.
            mHomeView.deleteDb((ArrayList) data);
        } else if (event_tag == 4) {
            mHomeView.checkVersionSuccess((UpgradeEntity) data);
        } else if (event_tag == 5) {
            mHomeView.getActivitySuccess((HomeAdEntity.IndexBean) data);
        } else if (event_tag == 6) {
            mHomeView.getNoticeSuccess((NoticeDialogEntity) data);
        } else if (event_tag == 8) {
            mHomeView.getAddWeChatEntity((AddWeChatEntity) data);
        }
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onException(String msg) {
    }
}
