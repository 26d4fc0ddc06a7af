/*
 * Requests a phone verification code for one of four type strings, REG, RESET, BIND or LOGIN. Each
 * public method fixes its type and calls getPhoneNum. The interactor reports back through one
 * shared RequestCallBack field. That callback passes a success to the view only when its type
 * equals TYPE_1, and it passes every failure on.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.entity.CodeEntity;
import com.pelrolio.communitycomponent.interactor.GetPhoneNumInterator;
import com.pelrolio.communitycomponent.interactor.impl.GetPhoneNumInteratorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.presenter.GetPhoneNumPresenter;
import com.pelrolio.communitycomponent.view.GetPhoneNumFileView;

public class GetPhoneNumPresenterImpl implements GetPhoneNumPresenter {

    /**
     * Compared with the type argument of onSuccess; only results tagged with this value are cast
     * to String and shown.
     */
    public static final String TYPE_1 = "String";
    /**
     * Created at field initialisation, so it exists before the constructor body runs.
     */
    private GetPhoneNumInterator phoneNumPresenter = new GetPhoneNumInteratorImpl();
    private GetPhoneNumFileView view;

    public GetPhoneNumPresenterImpl(GetPhoneNumFileView callBack) {
        this.view = callBack;
    }

    @Override
    public void getPhoneNumToREG(Context context, String tel) {
        getPhoneNum(context, "REG", tel);
    }

    @Override
    public void getPhoneNumToRESET(Context context, String tel) {
        getPhoneNum(context, "RESET", tel);
    }

    @Override
    public void getPhoneNumToBIND(Context context, String tel) {
        getPhoneNum(context, "BIND", tel);
    }

    @Override
    public void getPhoneNumToLOGIN(Context context, String tel) {
        getPhoneNum(context, "LOGIN", tel);
    }

    private void getPhoneNum(Context context, String type, String tel) {
        // The type and tel are wrapped together in a CodeEntity. The callback field is already set
        // here, because field initialisers run during construction, before any method can be
        // called.
        phoneNumPresenter.getPhoneCode(context, new CodeEntity(type, tel), callBack);
    }

    private RequestCallBack callBack = new RequestCallBack() {
        @Override
        public void onSuccess(Object object, String type) {
            // TextUtils.equals is null-safe, so a null type simply fails the match. A success with
            // any other type reaches the view neither as data nor as an error.
            if (TextUtils.equals(TYPE_1, type)) {
                String entity = (String) object;
                view.getPhoneNumFile(entity);
            }
        }

        @Override
        public void onFail(String msg, String type) {
            // type is ignored; every failure goes to onFieled with its message.
            view.onFieled(msg);

        }
    };
}
