/*
 * Drives a paged product list. loadData can show a loader, remembers whether it did, and asks the
 * interactor for one page. The interactor calls back onSuccess, onError or onException on this
 * same object, because the constructor passes it in as the listener. onSuccess hides the loader
 * only if loadData showed it and routes the page to the view by its event tag. Exceptions go
 * through onError.
 */
package com.pelrolio.storecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.interactor.StoreCommodityListInteractor;
import com.pelrolio.storecomponent.interactor.impl.StoreCommodityListInteractorImpl;
import com.pelrolio.storecomponent.presenter.StoreCommodityListPresenter;
import com.pelrolio.storecomponent.view.StoreCommodityListView;

import java.util.ArrayList;

/**
 * Acts as the interactor's listener: 266 is a refreshed list, 276 the next page.
 */
public class StoreCommodityListPresenterImpl implements StoreCommodityListPresenter, BaseMultiLoadedListener<ArrayList<StoreCommodityEntity>> {
    private Context context;
    private StoreCommodityListView listView;
    private StoreCommodityListInteractor listInteractor;
    /**
     * Inverted meaning: the loader is shown when this is false.
     */
    private boolean showloading;

    public StoreCommodityListPresenterImpl(Context context, StoreCommodityListView listView) {
        this.context = context;
        this.listView = listView;
        // The interactor gets this presenter as its listener and the view as well, so results come
        // back here before they reach listView.
        this.listInteractor = new StoreCommodityListInteractorImpl(context, this, listView);
    }

    @Override
    public void loadData(String request_tag, int event_tag, String type, int pageNum, boolean showloading) {
        // onSuccess reads this flag. A second loadData made before the first one answers
        // overwrites it, so the latest call decides whether the loader is hidden.
        this.showloading = showloading;
        if (!showloading) {
            listView.showLoading(context.getString(R.string.common_loading_message), true);
        }
        listInteractor.loadData(request_tag, event_tag, type, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<StoreCommodityEntity> data) {
        if (!showloading) {
            listView.hideLoading();
        }
        // A null page is swapped for an empty list, so refreshListData and loadmoreListData
        // receive an empty list instead of null.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Any tag other than 266 or 276 drops the page once the loader has been handled.
        if (event_tag == 266) {
            listView.refreshListData(data);
        } else if (event_tag == 276) {
            listView.loadmoreListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        // This hides the loader whatever showloading was set to.
        listView.hideLoading();
        listView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        onError(msg);
    }
}
