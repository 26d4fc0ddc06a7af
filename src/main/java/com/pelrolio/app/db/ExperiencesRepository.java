/*
 * Wraps the experiences DAO in one shared instance per process. Inserts and updates are queued on
 * the disk executor, while single-row reads run on the caller's thread or come back as LiveData.
 * An update first looks the row up by id on the disk thread. If no row exists it inserts the
 * entity; otherwise it marks the incoming entity as browsed and writes it over the stored row.
 */
package com.pelrolio.app.db;

import androidx.lifecycle.LiveData;

import com.pelrolio.app.entity.experiences.ExperienceEntity;

public class ExperiencesRepository {

    private static ExperiencesRepository instance;
    private final ExperiencesDatabase database;
    private final AppExecutors appExecutors;


    private ExperiencesRepository(AppExecutors appExecutors, final ExperiencesDatabase database) {
        this.appExecutors = appExecutors;
        this.database = database;
    }

    /**
     * Double-checked lazy creation; later calls return the first instance and ignore their
     * arguments.
     */
    public static ExperiencesRepository getInstance(final AppExecutors appExecutors,
                                                    final ExperiencesDatabase database) {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new ExperiencesRepository(appExecutors, database);
                }
            }
        }
        return instance;
    }

    public void insertExperiences(final ExperienceEntity... experienceEntities) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getExperiencesDao().insertExperiences(experienceEntities);
            }
        });
    }

    /**
     * Runs the query synchronously on the calling thread; updateExperiencesEntity calls it from
     * inside its disk task so that caller is not blocked.
     */
    public ExperienceEntity getExperiencesEntity(String id) {
       return database.getExperiencesDao().getExperienceEntity(id);
    }

    public LiveData<ExperienceEntity>getExperiencesEntityLive(String id){
        return database.getExperiencesDao().getExperienceEntityLive(id);
    }


    public void updateExperiencesEntity(final ExperienceEntity myInformationEntity) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The browsed flag is set on the caller's entity, not the stored one, so an
                // existing row is overwritten with all of the caller's fields plus browse set to
                // true. A first insert keeps whatever browse value the caller passed.
                ExperienceEntity experiencesEntity = getExperiencesEntity(myInformationEntity.getId());
                if (experiencesEntity == null) {
                    database.getExperiencesDao().insertExperiences(myInformationEntity);
                } else {
                    myInformationEntity.setBrowse(true);
                    database.getExperiencesDao().updateExperienceEntity(myInformationEntity);
                }
            }
        });
    }
}
