/*
 * Pages through the user's collected items and cancels collections. getCollectList passes the page
 * number and size to the model under COLLECT_ENTITY, and cancelCollect passes a product id under
 * CANCEL_COLLECT. success routes each reply by key, and failed sends a ModelErrorEntity to the
 * inherited errorMsg_.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.model.MineMyCollectActivityModel;

public class MineMyCollectViewModel extends BaseViewModel<MineMyCollectActivityModel> {

    public static final String COLLECT_ENTITY = "collectEntity";
    public static final String CANCEL_COLLECT = "cancelCollect";


    private MutableLiveData<LiveDataResultBean> collectEntity_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> collectEntity = collectEntity_;

    /**
     * Unlike the list stream, this one carries the raw String payload instead of a
     * LiveDataResultBean.
     */
    private MutableLiveData<String> cancelCollect_ = new MutableLiveData<>();
    public LiveData<String> cancelCollect = cancelCollect_;



    public MineMyCollectViewModel(@NonNull Application application) {
        super(application);
    }
    @Override
    protected MineMyCollectActivityModel getModel() {
        return new MineMyCollectActivityModel();
    }

    @Override
    protected void success(String action, Object datas) {
        switch (action) {
            case COLLECT_ENTITY:
                collectEntity_.postValue(new LiveDataResultBean(action, datas));
                break;
            case CANCEL_COLLECT:
                // The cast requires the model to deliver a String or null for CANCEL_COLLECT; any
                // other type throws ClassCastException here.
                cancelCollect_.postValue((String) datas);
                break;
        }
}

    @Override
    protected Boolean failed(String action, String code, String msg) {
        errorMsg_.postValue(new ModelErrorEntity(action, code, msg));
        return null;
    }

    public void getCollectList(int pageNum ,int pageSize){
        model.getCollectList(COLLECT_ENTITY,pageNum,pageSize);
    }

    public void cancelCollect(String productId){
        model.cancelCollect(CANCEL_COLLECT,productId);
    }
}
