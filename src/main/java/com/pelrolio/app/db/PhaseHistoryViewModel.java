/*
 * Gives UI code access to phase history through the application's shared PhaseHistoryRepository.
 * Delete and update are queued on the repository's disk executor, while the two lookups run
 * synchronously on the calling thread.
 */
package com.pelrolio.app.db;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.mediahistoryentity.PhaseHistoryEntity;

import java.util.List;

public class PhaseHistoryViewModel extends AndroidViewModel {

    private PhaseHistoryRepository repository;

    public PhaseHistoryViewModel(@NonNull Application application) {
        super(application);
        // Requires the Application to be AppApplication; any other class makes this cast throw.
        repository = ((AppApplication) application).getPhaseHistoryRepository();
    }

    /**
     * 删除
     */
    public void deleteMediaHistories(PhaseHistoryEntity phaseHistoryEntity) {
        repository.delete(phaseHistoryEntity);
    }

    /**
     * Queued: replaces any stored row that has the same id, and otherwise inserts, inside one
     * transaction.
     */
    public void update(PhaseHistoryEntity phaseHistory) {
        repository.update(phaseHistory);
    }

    public PhaseHistoryEntity getPhaseHistoryById(String id) {
        return repository.getPhaseHistoryEntity(id);
    }

    /**
     * Runs synchronously on the calling thread, returning whatever the DAO yields for these ids.
     */
    public List<PhaseHistoryEntity> getPhaseHistoryListByIds(String[] ids) {
        return repository.getPhaseListByIds(ids);
    }
}
