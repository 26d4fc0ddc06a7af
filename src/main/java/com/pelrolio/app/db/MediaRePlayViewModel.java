/*
 * Exposes resume-position entries to UI code through the application's shared
 * MediaReplayRepository. The constructor fetches the repository and caches its LiveData list
 * straight away, so every observer of this ViewModel shares one query. Single-entry reads and
 * writes go directly to the repository.
 */
package com.pelrolio.app.db;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.live.ReplayEntity;

import java.util.List;

public class MediaRePlayViewModel extends AndroidViewModel {

    private MediaReplayRepository repository;
    private LiveData<List<ReplayEntity>> getMediaHistoryListLive;


    public MediaRePlayViewModel(@NonNull Application application) {
        super(application);
        // The cast requires the running Application to be AppApplication; any other class throws
        // ClassCastException here.
        repository = ((AppApplication) application).getMediaRelayRepository();
        initMediaHistory();
    }

    /**
     * 继续播放
     */
    public LiveData<List<ReplayEntity>> getMediaReplayListLive() {
        return getMediaHistoryListLive;
    }


    private void initMediaHistory() {
        getMediaHistoryListLive = repository.getMediaReplayListLive();
    }

    /**
     * 根据id获取数据
     */
    public ReplayEntity getMediaHistoryEntity(String id) {
        // The DAO lookup runs synchronously on the calling thread.
        return repository.getReplayEntity(id);
    }

    /**
     * Hands the entity to the repository's insert-or-update, which runs later on the disk I/O
     * executor and returns before the write happens.
     */
    public void updateStoreCommodityEntity(ReplayEntity replayEntity) {
        repository.updateMediaRePlayEntity(replayEntity);
    }
}
