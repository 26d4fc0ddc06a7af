/*
 * Caches subjective practice questions through PracticeSubjectiveDatabase's DAO, exposed as a
 * process-wide singleton. Lookups run synchronously on the caller's thread, which must not be the
 * main thread given how that database is built. Save and delete requests are queued on the
 * AppExecutors diskIO executor and return immediately. Saving is an upsert, decided on the
 * background thread by looking the id up first.
 */
package com.pelrolio.app.db;

import java.util.List;

import question.PracticeSubjectiveDbEntity;

/**
 *
 * 主观题数据缓存处理
 */
public class PracticeSubjectiveRepository {
    /**
     * Created on the first getInstance call; arguments passed on later calls are ignored.
     */
    private static PracticeSubjectiveRepository instance;

    private final PracticeSubjectiveDatabase database;
    private final AppExecutors appExecutors;


    private PracticeSubjectiveRepository(AppExecutors appExecutors, final PracticeSubjectiveDatabase database) {
        this.appExecutors = appExecutors;
        this.database = database;
    }


    public static PracticeSubjectiveRepository getInstance(final AppExecutors executors,
                                                          final PracticeSubjectiveDatabase database) {
        if (instance == null) {
            // Locks the SearchRepository class object, the same lock PracticeObjectiveRepository
            // uses, so creation of the two singletons is serialized against each other.
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new PracticeSubjectiveRepository(executors, database);
                }
            }
        }
        return instance;
    }


    /**
     * A null result is what the queued tasks below read as meaning no row exists.
     */
    public PracticeSubjectiveDbEntity getPracticeSubjectiveEntity(String id) {
        return database.getPracticeSubjectiveDao().getPracticeQuestion(id);
    }

    public List<PracticeSubjectiveDbEntity> getPracticeSubjectiveListLive() {
        return database.getPracticeSubjectiveDao().getPracticeQuestionListLive();
    }

    public List<PracticeSubjectiveDbEntity> getPracticeSubjectiveListByIds(String[] ids) {
        return database.getPracticeSubjectiveDao().getPracticeByIds(ids);
    }

    /**
     * Queued upsert: it returns before the row is written, so an immediate
     * getPracticeSubjectiveEntity may still see the old value.
     */
    public void updatePracticeObjectiveEntity(final PracticeSubjectiveDbEntity practiceSubjectiveDbEntity){
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Example: the first save of id "s7" finds nothing and inserts; a later save with
                // changed dataJson finds the row and updates it.
                if(getPracticeSubjectiveEntity(practiceSubjectiveDbEntity.getId())==null) {
                    database.getPracticeSubjectiveDao().insertSearches(practiceSubjectiveDbEntity);
                }
                else{
                    database.getPracticeSubjectiveDao().updatePracticeSubjectiveQuestionEntity(practiceSubjectiveDbEntity);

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
                PracticeSubjectiveDbEntity practiceSubjectiveDbEntity = getPracticeSubjectiveEntity(id);
                if(practiceSubjectiveDbEntity!=null) {
                    database.getPracticeSubjectiveDao().deleteCommodity(practiceSubjectiveDbEntity);
                }
            }
        });
    }

    public void deleteByIds(final String[] ids){
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The bulk delete is handed to the DAO in one call, with no lookup first.
                database.getPracticeSubjectiveDao().deleteByIds(ids);
            }
        });
    }


}
