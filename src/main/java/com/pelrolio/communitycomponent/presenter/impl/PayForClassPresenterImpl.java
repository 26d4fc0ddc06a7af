/*
 * Runs payment requests for a class purchase. Three methods forward to an interactor along with
 * the stored context and one shared callback. The interactor answers with a type string. The
 * callback switches on that string to cast the payload and call the matching view method. Failures
 * and unknown types are reported through the view's onFieled.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.GetOrderNoEntry;
import com.pelrolio.communitycomponent.entity.GetPayParamsEntity;
import com.pelrolio.communitycomponent.entity.RequestPayParamsEntity;
import com.pelrolio.communitycomponent.interactor.PayForClassInteractor;
import com.pelrolio.communitycomponent.interactor.impl.PayForClassInteractorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.presenter.PayForClassPresenter;
import com.pelrolio.communitycomponent.view.PayForClassCallBackView;

public class PayForClassPresenterImpl implements PayForClassPresenter {
    private Context context;
    private PayForClassCallBackView view;
    private PayForClassInteractor interactor;
    /**
     * These constants are the case labels in the callback's switch. They must equal the type
     * strings the interactor returns, or the result falls into the default branch.
     */
    public static final String TYPE_1 = "getPayParams";
    public static final String TYPE_2 = "getOrderNo";
    public static final String TYPE_3 = "getPayResult";
    public PayForClassPresenterImpl(Context context, PayForClassCallBackView view) {
        this.context = context;
        this.view = view;
        // The interactor is built without arguments, so the context and callback travel with each
        // call instead.
        interactor = new PayForClassInteractorImpl();
    }

    @Override
    public void getPayParams(RequestPayParamsEntity entry) {
        // callBack is a field initializer, so it is already set when the constructor body runs and
        // is never null here.
        interactor.getPayParams(context, entry, callBack);
    }

    @Override
    public void getOrderNo(GetOrderNoEntry entry) {
        interactor.getOrderNo(context, entry, callBack);
    }

    @Override
    public void getPayResult(String orderNum) {
        interactor.getPayResult(context, orderNum, callBack);
    }

    /**
     * One callback instance serves all three requests, and only the type string tells the results
     * apart.
     */
    private RequestCallBack callBack = new RequestCallBack() {
        @Override
        public void onSuccess(Object object, String type) {
            // A switch on a String throws NullPointerException if type is null.
            switch (type) {
                case TYPE_1:
                    // The payload's class must match its type: GetPayParamsEntity for TYPE_1 and
                    // String for TYPE_2 and TYPE_3. Otherwise a ClassCastException is thrown.
                    GetPayParamsEntity payParamsEntity = (GetPayParamsEntity) object;
                    view.getPayParams(payParamsEntity);
                    break;
                case TYPE_2:
                    String orderNum = (String) object;
                    view.getOrderNo(orderNum);
                    break;
                case TYPE_3:
                    String payResult = (String) object;
                    break;
                default:
                    // An unrecognised type is reported as a parse error with a null type.
                    view.onFieled("解析错误",null);
            }
        }

        @Override
        public void onFail(String msg, String type) {
            // Failures keep the interactor's message and request type, so the view can tell which
            // call failed.
            view.onFieled(msg,type);
        }
    };
}
