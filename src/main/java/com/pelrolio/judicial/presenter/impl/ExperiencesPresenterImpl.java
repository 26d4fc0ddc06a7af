/*
 * Runs paged experience requests through an interactor built with the given model, and listens for
 * their results. The caller picks the event_tag, which comes back in onSuccess and selects the
 * view method that receives the list. For example, a pull-down refresh passes 266 with
 * isSwipeRefresh set to true, so no loading view appears and the result goes to
 * getRefreshExperiences.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.experiences.ExperienceEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.interactor.ExperiencesInteractor;
import com.pelrolio.judicial.interactor.impl.ExperiencesInteractorImpl;
import com.pelrolio.judicial.model.ExperiencesModel;
import com.pelrolio.judicial.presenter.ExperiencesPresenter;
import com.pelrolio.judicial.view.ExperiencesView;

import java.util.List;

public class ExperiencesPresenterImpl implements ExperiencesPresenter, BaseMultiLoadedListener<List<ExperienceEntity>> {
    private Context context;
    private ExperiencesView experiencesView;
    private ExperiencesInteractor interactor;

    public ExperiencesPresenterImpl(Context context, ExperiencesModel model, ExperiencesView experiencesView) {
        this.context = context;
        this.experiencesView = experiencesView;
        interactor = new ExperiencesInteractorImpl(context, model, experiencesView, this);
    }

    @Override
    public void getExperiences(String requestTag, int event_tag, String tab, int pageNum, int pageSize, boolean isSwipeRefresh) {
        // A swipe refresh shows its own indicator, so the loading view is shown only otherwise.
        if (!isSwipeRefresh) {
            experiencesView.showLoading(context.getString(R.string.common_loading_message), true);
        }
        // isSwipeRefresh stops here. The interactor receives tab, pageNum and pageSize unchanged.
        interactor.getExperiences(requestTag, event_tag, tab, pageNum, pageSize);
    }

    @Override
    public void onSuccess(int event_tag, List<ExperienceEntity> data) {
        // This runs for every tag, including after a swipe refresh skipped showLoading. For a tag
        // other than 266 or 276, handling ends here and the data is dropped.
        experiencesView.hideLoading();
        // 266: refresh, 276: load more
        if (event_tag == 266) {
            experiencesView.getRefreshExperiences(data);
        } else if (event_tag == 276) {
            experiencesView.getLoadMoreExperiences(data);
        }
    }

    @Override
    public void onError(String msg) {
        experiencesView.hideLoading();
        experiencesView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        experiencesView.hideLoading();
        experiencesView.showError(msg);
    }
}
