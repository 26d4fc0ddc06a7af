/*
 * View model for screens that show media history. It takes the shared MediaHistoryRepository from
 * the application object and forwards history queries and changes to it. The history LiveData is
 * fetched once at construction, so every observer of this view model shares that same stream for
 * its lifetime.
 */
package com.pelrolio.app.db;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;

import java.util.List;

public class MediaHistoryViewModel extends AndroidViewModel {

    private MediaHistoryRepository repository;
    private LiveData<List<MediaHistoryEntity>> getMediaHistoryListLive;

    public MediaHistoryViewModel(@NonNull Application application) {
        super(application);
        // The Application must be an AppApplication; otherwise this cast throws ClassCastException
        // at construction.
        repository = ((AppApplication) application).getMediaHistoryRepository();
        initMediaHistory();
    }

    public LiveData<List<MediaHistoryEntity>> getMediaHistoryListLive() {
        return getMediaHistoryListLive;
    }


    /**
     * A null isOnLine means no filter, so online and local rows both come back. true or false is
     * unboxed and narrows the result to rows with that flag. The query runs synchronously on the
     * calling thread.
     */
    public List<MediaHistoryEntity> getMediaHistoryList(int startPosition, int endPosition, Boolean isOnLine) {
        //都查
        if (isOnLine == null) {
            return repository.getAllMediaHistoryList(startPosition, endPosition);
        } else {
            return repository.getMediaHistoryList(startPosition, endPosition, isOnLine);
        }
    }

    private void initMediaHistory() {
        getMediaHistoryListLive = repository.getMediaHistoryListLive();
    }

    /**
     * Upserts by the composite key on the disk executor and returns before the write completes.
     */
    public void updateStoreCommodityEntity(MediaHistoryEntity mediaHistoryEntity) {
        repository.updateMediaHistoryEntity(mediaHistoryEntity);
    }

    public void deleteMediaHistories(MediaHistoryEntity mediaHistoryEntities) {
        repository.deleteMediaHistories(mediaHistoryEntities);
    }

    public MediaHistoryEntity getMediaHistoryEntity(String id, int type, boolean isOnLine) {
        return repository.getMediaHistoryEntity(id, type, isOnLine);
    }

    public List<MediaHistoryEntity> getMediaListByIds(String[] ids,int type) {
        return repository.getMediaListByIds(ids,type);
    }
    public List<MediaHistoryEntity> getLocalMediaListByIds(String[] ids,int type) {
        return repository.getLocalMediaListByIds(ids,type);
    }
}
