/*
 * Fetches the list of experience types. getType shows the loading message and starts the
 * interactor, which reports back to this object as its listener. Each callback hides loading, then
 * hands the ArrayList to getTypes or the message to showError.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.ExperiencesTypesEntity;
import com.pelrolio.judicial.interactor.ExperiencesTypeInteractor;
import com.pelrolio.judicial.interactor.impl.ExperiencesTypeInteractorImpl;
import com.pelrolio.judicial.presenter.ExperiencesTypePresenter;
import com.pelrolio.judicial.view.ExperiencesTypesView;

import java.util.ArrayList;

public class ExperiencesTypePresenterImpl implements ExperiencesTypePresenter, BaseMultiLoadedListener<ArrayList<ExperiencesTypesEntity>> {
    private Context context;
    private ExperiencesTypesView typesView;
    private ExperiencesTypeInteractor interactor;

    public ExperiencesTypePresenterImpl(Context context, ExperiencesTypesView typesView) {
        this.context = context;
        this.typesView = typesView;
        interactor = new ExperiencesTypeInteractorImpl(context, typesView, this);
    }

    @Override
    public void getType(String requestTag) {
        // Loading always appears here, because this request has no swipe-refresh variant.
        typesView.showLoading(context.getString(R.string.common_loading_message), true);
        interactor.getType(requestTag);
    }

    /**
     * event_tag is ignored. The list goes to the view as received, with no null or empty check.
     */
    @Override
    public void onSuccess(int event_tag, ArrayList<ExperiencesTypesEntity> data) {
        typesView.hideLoading();
        typesView.getTypes(data);
    }

    @Override
    public void onError(String msg) {
        typesView.hideLoading();
        typesView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        typesView.hideLoading();
        typesView.showError(msg);
    }
}
