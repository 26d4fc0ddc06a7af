/*
 * Forwards three requests to an interactor: loading the list, fetching a PDF URL and deleting an
 * entry. It routes the untyped results back to the view by event tag. Only loadData shows the
 * loading indicator, yet every callback hides it, and failures always go to showError.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.RememberBookEntityAll;
import com.pelrolio.communitycomponent.entity.RequestOutRememberEntity;
import com.pelrolio.communitycomponent.interactor.RememberBookInteractor;
import com.pelrolio.communitycomponent.interactor.impl.RememberBookInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.RememberBookPresenter;
import com.pelrolio.communitycomponent.view.RememberBookView;

public class RememberBookPresenterImpl implements RememberBookPresenter, BaseMultiLoadedListener {

    private Context mContext;
    private RememberBookView rememberBookView;
    private RememberBookInteractor rememberBookInteractor;

    public RememberBookPresenterImpl(Context context, RememberBookView rememberBookView) {
        this.mContext = context;
        this.rememberBookView = rememberBookView;
        rememberBookInteractor = new RememberBookInteractorImpl(context, this);
    }

    @Override
    public void loadData(String tag) {
        rememberBookView.showLoading("", true);
        rememberBookInteractor.loadData(tag);
    }

    @Override
    public void loadPdfUrl(String requestTag, RequestOutRememberEntity outRememberEntity) {
        // Starts without a loading indicator, as delete does; the success or failure callback
        // still calls hideLoading.
        rememberBookInteractor.loadPdfUrl(requestTag, outRememberEntity);
    }

    @Override
    public void delete(String requestTag, RequestOutRememberEntity outRememberEntity) {
        rememberBookInteractor.delete(requestTag, outRememberEntity);
    }

    @Override
    public void onSuccess(int addOrDel, Object data) {
        rememberBookView.hideLoading();
        // Tag 0 is cast to RememberBookEntityAll. Tag 1 is cast to a String for getPdfUrl, and tag
        // 2 to a String for deleteSuccess. If the interactor sends another type for a tag, the
        // cast throws ClassCastException. Other tags only hide the indicator.
        if (addOrDel == 0) {
            RememberBookEntityAll rememberBookEntity = (RememberBookEntityAll) data;
            rememberBookView.getData(rememberBookEntity);
        } else if (addOrDel == 1) {
            rememberBookView.getPdfUrl((String) data);
        } else if (addOrDel == 2) {
            rememberBookView.deleteSuccess((String) data);
        }
    }

    @Override
    public void onError(String msg) {
        rememberBookView.hideLoading();
        rememberBookView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        rememberBookView.hideLoading();
        rememberBookView.showError(msg);
    }

}
