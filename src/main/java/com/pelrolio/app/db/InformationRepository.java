/*
 * Wraps the information DAO in one shared instance per process. Inserts and updates are queued on
 * the disk executor, while single-row reads run on the caller's thread or come back as LiveData.
 * updateInformationEntity works as an upsert keyed by id: it inserts a missing row, and for an
 * existing row it only sets the show flag to true.
 */
package com.pelrolio.app.db;

import androidx.lifecycle.LiveData;

import com.pelrolio.app.entity.informationentity.InformationEntity;

public class InformationRepository {

    private static InformationRepository instance;
    private final InformationDatabase database;
    private final AppExecutors appExecutors;


    private InformationRepository(AppExecutors appExecutors, final InformationDatabase database) {
        this.appExecutors = appExecutors;
        this.database = database;
    }

    /**
     * Lazily created once; later calls return the first instance and ignore their arguments.
     */
    public static InformationRepository getInstance(final AppExecutors appExecutors,
                                                    final InformationDatabase database) {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new InformationRepository(appExecutors, database);
                }
            }
        }
        return instance;
    }

    public void insertInformations(final InformationEntity... informationEntities) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getInformationDao().insertInformation(informationEntities);
            }
        });
    }

    public InformationEntity getInformationEntity(String id) {
       return database.getInformationDao().getInformationEntity(id);
    }

    /**
     * The LiveData re-queries when information_table changes, so observers see the row once a
     * queued insert or update lands.
     */
    public LiveData<InformationEntity>getInformationEntityLive(String id){
        return database.getInformationDao().getInformationEntityLive(id);
    }


    public void updateInformationEntity(final InformationEntity myInformationEntity) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The stored row is what gets written back, so the caller's other fields are
                // dropped and only isShow changes, to true. When no row matches, the caller's
                // entity is inserted as given.
                InformationEntity informationEntity = getInformationEntity(myInformationEntity.getId());
                if (informationEntity == null) {
                    database.getInformationDao().insertInformation(myInformationEntity);
                } else {
                    informationEntity.setShow(true);
                    database.getInformationDao().updateInformationEntity(informationEntity);
                }
            }
        });
    }
}
