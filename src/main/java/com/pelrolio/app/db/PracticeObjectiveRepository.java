/*
 * Caches objective practice questions through PracticeObjectiveDatabase's DAO behind a
 * process-wide singleton. Reads run on the calling thread and return results directly. Saves and
 * deletes are posted to the diskIO executor from AppExecutors and return at once, so a read made
 * right after a write may not see it yet. Saving is an upsert: the background task looks the id up
 * first, inserts when it is absent and updates otherwise.
 */
package com.pelrolio.app.db;

import java.util.List;

import question.PracticeObjectiveQuestionEntity;

/**
 *
 * 客观题数据缓存处理
 */
public class PracticeObjectiveRepository {
    /**
     * Set once by getInstance; later calls ignore their arguments and return this instance.
     */
    private static PracticeObjectiveRepository instance;

    private final PracticeObjectiveDatabase database;
    private final AppExecutors appExecutors;


    private PracticeObjectiveRepository(AppExecutors appExecutors, final PracticeObjectiveDatabase database) {
        this.appExecutors = appExecutors;
        this.database = database;
    }


    public static PracticeObjectiveRepository getInstance(final AppExecutors executors,
                                                          final PracticeObjectiveDatabase database) {
        if (instance == null) {
            // The lock is the SearchRepository class object, so this creation is serialized with
            // any other code that locks it.
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new PracticeObjectiveRepository(executors, database);
                }
            }
        }
        return instance;
    }


    /**
     * Synchronous lookup by primary key. The queued tasks below treat a null result as meaning the
     * id is not stored.
     */
    public PracticeObjectiveQuestionEntity getPracticeObjectiveEntity(String id) {
        return database.getPracticeObjectiveDao().getPracticeQuestion(id);
    }

    public List<PracticeObjectiveQuestionEntity> getPracticeObjectiveListLive() {
        return database.getPracticeObjectiveDao().getPracticeQuestionListLive();
    }

    public List<PracticeObjectiveQuestionEntity> getPracticeObjectiveListByIds(String[] ids) {
        return database.getPracticeObjectiveDao().getPracticeByIds(ids);
    }

    public void updatePracticeObjectiveEntity(final PracticeObjectiveQuestionEntity practiceObjectiveQuestionEntity){
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Example: saving an entity with id "q1" inserts a row the first time and updates
                // that row on later saves, keeping one row per id.
                if(getPracticeObjectiveEntity(practiceObjectiveQuestionEntity.getId())==null) {
                    database.getPracticeObjectiveDao().insertSearches(practiceObjectiveQuestionEntity);
                }
                else{
                    database.getPracticeObjectiveDao().updatePracticeObjectiveQuestionEntity(practiceObjectiveQuestionEntity);

                }
            }
        });
    }

    public void deleteById(final String id){
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The DAO deletes by entity, so the row is loaded first; an id with no row leads
                // to no call.
                PracticeObjectiveQuestionEntity practiceObjectiveQuestionEntity = getPracticeObjectiveEntity(id);
                if(practiceObjectiveQuestionEntity!=null) {
                    database.getPracticeObjectiveDao().deleteCommodity(practiceObjectiveQuestionEntity);
                }
            }
        });
    }

    public void deleteByIds(final String[] ids){
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Passes the whole array to the DAO in one call, with no lookup first.
                database.getPracticeObjectiveDao().deleteByIds(ids);
            }
        });
    }


}
