/*
 * Loads coupons in three states and publishes each state's reply on a separate stream. The state
 * codes double as action keys: getCoupons passes the state both as the action and as the query
 * value, and success uses the returned action to choose unused, used or expried. Replies for
 * different states are told apart only by that key. Failures from any state go to the inherited
 * errorMsg_.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.model.MineCouponActivityModel;

public class MineCouponViewModel extends BaseViewModel<MineCouponActivityModel> {
    public static final String GET_COUPONS_UN_USED = "0";
    public static final String GET_COUPONS_USED = "1";
    public static final String GET_COUPONS_EXPIRED = "2";


    private MutableLiveData<LiveDataResultBean> unused_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> unused = unused_;

    private MutableLiveData<LiveDataResultBean> used_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> used = used_;

    private MutableLiveData<LiveDataResultBean> expried_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> expried = expried_;

    public MineCouponViewModel(@NonNull Application application) {
        super(application);
    }
    @Override
    protected MineCouponActivityModel getModel() {
        return new MineCouponActivityModel();
    }


    @Override
    protected void success(String action, Object datas) {
        // Routes by the action key, which here equals the coupon state code. A null action would
        // throw from the String switch.
        switch (action) {
            case GET_COUPONS_UN_USED:
                unused_.postValue(new LiveDataResultBean(action, datas));
                break;
            case GET_COUPONS_USED:
                used_.postValue(new LiveDataResultBean(action, datas));
                break;
            case GET_COUPONS_EXPIRED:
                expried_.postValue(new LiveDataResultBean(action, datas));
                break;
        }
}

    @Override
    protected Boolean failed(String action, String code, String msg) {
        errorMsg_.postValue(new ModelErrorEntity(action, code, msg));
        return null;
    }

  public void getCoupons(String state){
        String type ="";
        // Maps the state to the action key, so for state "1" the key is also "1". Any other state
        // leaves type empty. Because success has no case for an empty key, the reply to such a
        // request is never posted to a stream.
        switch (state){
            case GET_COUPONS_UN_USED:
                type =GET_COUPONS_UN_USED;
                break;
            case GET_COUPONS_USED:
                type =GET_COUPONS_USED;
                break;
            case GET_COUPONS_EXPIRED:
                type =GET_COUPONS_EXPIRED;
                break;
        }
        model.getCoupons(type,state);
  }


    public void getFragments() {

    }
}
