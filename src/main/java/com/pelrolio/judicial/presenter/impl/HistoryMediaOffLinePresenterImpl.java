/*
 * Presents the play history of offline audio: the view asks for a page of history, and this class
 * forwards the request to an interactor and routes the result back to the view. The interactor is
 * built here with this object as its result listener, so each request it finishes comes back
 * through onSuccess, onError or onException. The event tag passed in with the request comes back
 * with the result and decides whether the list replaces the shown one or is appended to it.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.interactor.HistoryMediaOffLineInteractor;
import com.pelrolio.judicial.interactor.impl.HistoryMediaOffLineInteractorImpl;
import com.pelrolio.judicial.presenter.HistoryMediaOffLinePresenter;
import com.pelrolio.judicial.view.HistoryMediaView;

import java.util.List;

/**
 * 播放历史，音频离线数据
 */
public class HistoryMediaOffLinePresenterImpl implements HistoryMediaOffLinePresenter,
        BaseMultiLoadedListener<List<MediaHistoryEntity>> {

    private Context context;
    private HistoryMediaView historyMediaView;
    private HistoryMediaOffLineInteractor mediaOffLineInteractor;

    /**
     * The view is handed both to this presenter and to the interactor, so the two hold the same
     * view. The interactor reports to this instance.
     */
    public HistoryMediaOffLinePresenterImpl(Context context, HistoryMediaView mediaOffLine, MediaHistoryViewModel mediaHistoryViewModel) {
        this.context = context;
        this.historyMediaView = mediaOffLine;
        mediaOffLineInteractor = new HistoryMediaOffLineInteractorImpl(context, mediaOffLine, mediaHistoryViewModel, this);
    }

    @Override
    public void getHistoryMediaOffLine(String source, int event_tag, int pageNum, int pageSize, boolean isSwipeRefresh, Boolean isOnline) {
        // A swipe refresh skips the loading dialog. Any other request shows it with the shared
        // loading text.
        if (!isSwipeRefresh) {
            historyMediaView.showLoading(context.getString(R.string.common_loading_message), true);
        }
        mediaOffLineInteractor.getHistoryMediaOffLine(source, event_tag, pageNum, pageSize, isOnline);
    }

    @Override
    public void onSuccess(int event_tag, List<MediaHistoryEntity> t) {
        // The dialog is hidden on every success, whether or not this request showed it. A tag
        // other than 266 or 276 only hides the dialog and hands the list nowhere.
        historyMediaView.hideLoading();
        // 266: refresh, 276: load more
        if (event_tag == 266) {
            historyMediaView.getRefreshHistoryMediaList(t);
        } else if (event_tag == 276) {
            historyMediaView.getLoadMoreHistoryMediaList(t);
        }
    }

    @Override
    public void onError(String msg) {
        // Failure hides the dialog and shows the message to the user.
        historyMediaView.hideLoading();
        historyMediaView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        historyMediaView.hideLoading();
        historyMediaView.showError(msg);
    }
}
