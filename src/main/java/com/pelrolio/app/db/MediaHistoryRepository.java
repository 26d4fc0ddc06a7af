/*
 * Gives the rest of the app one shared way into the media history DAO. Inserts, deletes and
 * updates are queued on the disk executor, while lookups and paged lists run synchronously on the
 * caller's thread; the full list is also offered as LiveData. Rows are identified by id, type and
 * an online flag, and updateMediaHistoryEntity uses all three to choose between inserting a row
 * and refreshing an existing one. getMediaListByIds and getLocalMediaListByIds share one DAO query
 * and differ only in passing true or false for that flag.
 */
package com.pelrolio.app.db;

import androidx.lifecycle.LiveData;

import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;

import java.util.List;

public class MediaHistoryRepository {

    private static MediaHistoryRepository instance;
    private final MediaHistoryDatabase database;
    private final AppExecutors appExecutors;

    private MediaHistoryRepository(AppExecutors appExecutors, final MediaHistoryDatabase database) {
        this.appExecutors = appExecutors;
        this.database = database;
    }

    /**
     * Only the first call's executors and database are kept; later calls return the existing
     * instance.
     */
    public static MediaHistoryRepository getInstance(final AppExecutors appExecutors,
                                                     final MediaHistoryDatabase database) {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new MediaHistoryRepository(appExecutors, database);
                }
            }
        }
        return instance;
    }

    /**
     * All three key parts are needed, since the same id with another type or online flag is a
     * different row.
     */
    public MediaHistoryEntity getMediaHistoryEntity(String id, int type, boolean isOnLine) {
        return database.getMediaHistoryDao().getMediaHistoryEntity(id, type, isOnLine);
    }

    public void insertMediaHistories(final MediaHistoryEntity... mediaHistoryEntities) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getMediaHistoryDao().insertSearches(mediaHistoryEntities);
            }
        });
    }

    public void deleteMediaHistories(final MediaHistoryEntity... mediaHistoryEntities) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getMediaHistoryDao().deleteCommodity(mediaHistoryEntities);
            }
        });
    }

    public LiveData<List<MediaHistoryEntity>> getMediaHistoryListLive() {
        return database.getMediaHistoryDao().getMediaHistoryListLive();
    }

    /**
     * startPosition and endPosition reach the DAO unchanged, with no range checks in this layer.
     * The getAll variant below applies no online filter.
     */
    public List<MediaHistoryEntity>getMediaHistoryList(int startPosition, int endPosition, boolean isOnLine){
        return database.getMediaHistoryDao().getMediaHistoryList(startPosition,endPosition,isOnLine);
    }
    public List<MediaHistoryEntity>getAllMediaHistoryList(int startPosition, int endPosition){
        return database.getMediaHistoryDao().getAllMediaHistoryList(startPosition,endPosition);
    }

    public void updateMediaHistoryEntity(final MediaHistoryEntity myStoreCommodityEntity) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The lookup runs inside the disk task, so the caller is not blocked. On a hit,
                // only completeLength and creatTime are copied from the caller onto the stored
                // row, and name, url, sizes and the other fields stay as stored. On a miss, the
                // caller's entity is inserted whole.
                MediaHistoryEntity storeCommodityEntity = getMediaHistoryEntity(myStoreCommodityEntity.getId(), myStoreCommodityEntity.getType(), myStoreCommodityEntity.isOnLine());
                if (storeCommodityEntity == null) {
                    database.getMediaHistoryDao().insertSearches(myStoreCommodityEntity);
                } else {
                    storeCommodityEntity.setCompleteLength(myStoreCommodityEntity.getCompleteLength());
                    storeCommodityEntity.setCreatTime(myStoreCommodityEntity.getCreatTime());
                    database.getMediaHistoryDao().updateMediaHistoryEntity(storeCommodityEntity);
                }
            }
        });
    }

    public List<MediaHistoryEntity>getMediaListByIds(String[] ids, int type){
        // true selects online rows; the local variant below passes false to the same query.
        return database.getMediaHistoryDao().getMediaListByIds(ids,type,true);
    }
    public List<MediaHistoryEntity>getLocalMediaListByIds(String[] ids, int type){
        return database.getMediaHistoryDao().getMediaListByIds(ids,type,false);
    }
}
