/*
 * Pages through information items. The caller's event_tag and pageNum go to an interactor built on
 * the given model, and this object, registered as its listener, routes each result by that tag.
 * Errors and exceptions both hide loading and show the message. For example, loading page 2 with
 * tag 276 and no swipe shows the loading message, and the returned items reach
 * getLordmoreInformations.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.interactor.InformationInteractor;
import com.pelrolio.judicial.interactor.impl.InformationInteractorImpl;
import com.pelrolio.judicial.model.InformationModel;
import com.pelrolio.judicial.presenter.InformationPresenter;
import com.pelrolio.judicial.view.InformationView;

import java.util.List;

public class InformationPresenterImpl implements InformationPresenter, BaseMultiLoadedListener<List<ActionInfoEntity>> {
    private Context context;
    private InformationView informationView;
    private InformationInteractor interactor;

    public InformationPresenterImpl(Context context, InformationModel model, InformationView informationView) {
        this.context = context;
        this.informationView = informationView;
        interactor = new InformationInteractorImpl(context, model, informationView, this);
    }

    @Override
    public void getInformationType(String requestTag, int event_tag, int pageNum, boolean isSwipeRefresh) {
        // A swipe refresh shows its own indicator, so the loading view is shown only otherwise.
        if (!isSwipeRefresh) {
            informationView.showLoading(context.getString(R.string.common_loading_message), true);
        }
        // The swipe flag is not passed on. The interactor sees only requestTag, event_tag and
        // pageNum.
        interactor.getInformationType(requestTag, event_tag, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, List<ActionInfoEntity> data) {
        // Loading is hidden for any tag, even when none was shown. Data under a tag other than 266
        // or 276 is discarded.
        informationView.hideLoading();
        // 266: refresh, 276: load more
        if (event_tag == 266) {
            informationView.getRefreshInformations(data);
        } else if (event_tag == 276) {
            informationView.getLordmoreInformations(data);
        }
    }

    @Override
    public void onError(String msg) {
        informationView.hideLoading();
        informationView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        informationView.hideLoading();
        informationView.showError(msg);
    }
}
