/*
 * Process-wide gateway to PhaseHistoryDao. getInstance keeps the first executors and database it
 * is given. Inserts, deletes and updates are posted to the disk I/O executor and return before the
 * write happens, while getPhaseHistoryEntity and getPhaseListByIds query on the caller's thread.
 * update also calls getPhaseHistoryEntity, from inside its transaction on the executor thread.
 */
package com.pelrolio.app.db;

import com.pelrolio.app.entity.mediahistoryentity.PhaseHistoryEntity;

import java.util.List;

public class PhaseHistoryRepository {

    private static PhaseHistoryRepository instance;
    private final PhaseHistoryDatabase database;
    private final AppExecutors appExecutors;

    private PhaseHistoryRepository(final AppExecutors appExecutors, final PhaseHistoryDatabase database) {
        this.appExecutors = appExecutors;
        this.database = database;
    }

    /**
     * Whichever call runs first fixes the executors and database; later arguments are ignored.
     */
    public static PhaseHistoryRepository getInstance(final AppExecutors appExecutors, final PhaseHistoryDatabase database) {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new PhaseHistoryRepository(appExecutors, database);
                }
            }
        }
        return instance;
    }

    /**
     * 插入一个新数据(s)
     */
    public void insert(final PhaseHistoryEntity... phaseHistoryEntitys) {
        // The varargs array is captured and passed unchanged to the DAO when the task runs, so
        // changing its elements before then changes what is inserted.
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getPhaseHistoryDao().insert(phaseHistoryEntitys);
            }
        });
    }

    /**
     * 删除数据(s)
     */
    public void delete(final PhaseHistoryEntity... phaseHistorys) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getPhaseHistoryDao().delete(phaseHistorys);
            }
        });
    }


    /**
     * 更新数据
     */
    public void update(final PhaseHistoryEntity phaseHistoryEntity) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The lookup and the write share one transaction, so no other writer can change
                // the row between them. An existing row is deleted and the argument inserted
                // whole. Example: row "p1" with totalSize 10, updated with an entity carrying
                // totalSize 20 and a null mediaName, ends with totalSize 20 and a null mediaName.
                database.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                PhaseHistoryEntity entity = getPhaseHistoryEntity(phaseHistoryEntity.getId());
                if (entity == null) {
                    database.getPhaseHistoryDao().insert(phaseHistoryEntity);
                } else {
                    database.getPhaseHistoryDao().delete(entity);
                    database.getPhaseHistoryDao().insert(phaseHistoryEntity);
                }
                    }
                });
            }
        });
    }

    /**
     * 根据id获取phaseHistoryEntity
     */
    public PhaseHistoryEntity getPhaseHistoryEntity(String id) {
        // Runs the DAO query synchronously on whatever thread calls it.
        return database.getPhaseHistoryDao().getPhaseHistoryEntity(id);
    }

    /**
     * 根据多个id获取phaseHistoryEntity列表
     */
    public List<PhaseHistoryEntity> getPhaseListByIds(String[] ids) {
        // The ids array is passed to the DAO as given and the query runs on the caller's thread.
        return database.getPhaseHistoryDao().getPhaseListByIds(ids);
    }

}
