/*
 * Loads store type entities for a set of goods ids and publishes the result or an error message as
 * LiveData for the UI to observe. The constructor builds a StoreListFragment360Model, gives it the
 * application context and registers callBack; getType then starts a request, and the callback
 * posts either the list or the failure message.
 */
package com.pelrolio.storecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.model.ModelCallBack;
import com.pelrolio.storecomponent.model.StoreListFragment360Model;

import java.util.ArrayList;

public class StoreListFragment360ViewModel extends AndroidViewModel {

    public static final String TYPES = "types";
    private MutableLiveData<ArrayList<StoreTypeEntity>> types_ = new MutableLiveData<>();
    /**
     * Observers get read-only views; only the callback below writes, through the private mutable
     * fields.
     */
    public LiveData<ArrayList<StoreTypeEntity>> types = types_;
    private MutableLiveData<String> error_ = new MutableLiveData<>();
    public LiveData<String> error = error_;
    private StoreListFragment360Model model;

    public StoreListFragment360ViewModel(@NonNull Application application) {
        super(application);
        model = new StoreListFragment360Model();
        model.setContext(getApplication());
        // callBack is declared below the constructor, but field initializers run before the
        // constructor body, so it is already set when it is registered here.
        model.setCallBack(callBack);
    }

    private ModelCallBack callBack = new ModelCallBack() {
        @Override
        public void success(String type, Object data) {
            // postValue is used, so the model may report from a background thread; the type tag is
            // ignored and data must be an ArrayList of StoreTypeEntity or the cast throws.
            types_.postValue((ArrayList<StoreTypeEntity>) data);
        }

        @Override
        public void failed(String type, String code, String message) {
            error_.postValue(message);
        }
    };

    public void getType(String goodIds) {
        // Every request is tagged with TYPES, and the result arrives later through callBack, not
        // as a return value.
        model.getType(TYPES, goodIds);
    }
}
