/*
 * Process-wide gateway to the replay DAO. getInstance creates one repository with the first
 * executors and database it receives and ignores the arguments of later calls. Reads call the DAO
 * directly on the caller's thread, while updateMediaRePlayEntity moves its read-then-write onto
 * the disk I/O executor.
 */
package com.pelrolio.app.db;

import androidx.lifecycle.LiveData;

import com.pelrolio.app.entity.live.ReplayEntity;

import java.util.List;

public class MediaReplayRepository {

    private static MediaReplayRepository instance;
    private final MediaRePlayDatabase database;
    private final AppExecutors appExecutors;

    private MediaReplayRepository(final AppExecutors appExecutors, final MediaRePlayDatabase database) {
        this.appExecutors = appExecutors;
        this.database = database;
    }

    /**
     * The first call creates the instance; later calls return it unchanged, whatever arguments
     * they pass.
     */
    public static MediaReplayRepository getInstance(final AppExecutors appExecutors, final MediaRePlayDatabase database) {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new MediaReplayRepository(appExecutors, database);
                }
            }
        }
        return instance;
    }

    public ReplayEntity getReplayEntity(String id) {
        return database.getMediaReplayDao().getReplayEntity(id);
    }

    public LiveData<List<ReplayEntity>> getMediaReplayListLive() {
        return database.getMediaReplayDao().getMediaReplayListLive();
    }


    public void updateMediaRePlayEntity(final ReplayEntity replayEntity) {
        // Upsert on the disk executor. The row is looked up by id; if none exists, the given
        // entity is inserted, otherwise its id and play position are copied onto the stored row,
        // which is then updated. Example: with id "a" stored at 30, a call carrying 90 leaves row
        // "a" at 90.
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                ReplayEntity entity = getReplayEntity(replayEntity.getId());
                if (entity == null) {
                    database.getMediaReplayDao().insertSearches(replayEntity);
                } else {
                    entity.setId(replayEntity.getId());
                    entity.setPlayPosition(replayEntity.getPlayPosition());
                    database.getMediaReplayDao().updateMediaReplayEntity(entity);
                }
            }
        });
    }

}
