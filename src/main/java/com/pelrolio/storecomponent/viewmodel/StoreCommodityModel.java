/*
 * Exposes the stored commodity list and commodity count to the UI as LiveData, and forwards
 * insert, delete and update calls to the StoreCommodityRepository held by the application. Both
 * LiveData objects are fetched from the repository once, in the constructor, and the same
 * instances are returned on every later call.
 */
package com.pelrolio.storecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.db.StoreCommodityRepository;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;

import java.util.List;

public class StoreCommodityModel extends AndroidViewModel {
    private StoreCommodityRepository repository;
    // 查询
    private LiveData<List<StoreCommodityEntity>> getStoreCommodityListLive;
    // 查询
    private LiveData<Integer> myCount;

    public StoreCommodityModel(@NonNull Application application) {
        super(application);
        // The cast means this view model can only be built with an AppApplication; any other
        // Application type throws ClassCastException here.
        repository = ((AppApplication) application).getStoreCommodityRepository();
        initCommodity();
        initCount();
    }

    private void initCount() {
        myCount = repository.getStoreCommodityNum();
    }

    private void initCommodity() {
        getStoreCommodityListLive = repository.getStoreCommodityListLive();
    }

    /**
     * Each write is passed straight to the repository; this class keeps no copy of the data, so
     * observers see changes only through the LiveData the repository returned.
     */
    public void insertSearchEntity(StoreCommodityEntity entity) {
        repository.insertSearches(entity);
    }

    public void deleteSearchEntity(StoreCommodityEntity... entity) {
        repository.deleteSearches(entity);
    }

    public LiveData<List<StoreCommodityEntity>> getSearchListLive() {
        return getStoreCommodityListLive;
    }

    /**
     * The boolean is handed through unchanged, and the repository decides what it does with the
     * entity.
     */
    public void updateStoreCommodityEntity(StoreCommodityEntity entity, boolean addAndSubtract) {
        repository.updateStoreCommodityEntity(entity, addAndSubtract);
    }

    public void updateStoreCommodityEntity(StoreCommodityEntity... entity) {
        repository.updateStoreCommodityEntity(entity);
    }

    public LiveData<Integer> getMyCount() {
        return myCount;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
