/*
 * Holds an AppExecutors and an ActionInfoDatabase and offers one shared instance through
 * getInstance. Only the arguments of the first call are kept; later calls return that instance and
 * ignore theirs.
 */
package com.pelrolio.app.db;

public class ActionInfoRepository {

    private static ActionInfoRepository instance;

    private final AppExecutors appExecutors;

    private final ActionInfoDatabase database;

    public ActionInfoRepository(AppExecutors appExecutors, ActionInfoDatabase database){
        this.database = database;
        this.appExecutors = appExecutors;
    }

    public static ActionInfoRepository getInstance(final AppExecutors appExecutors, final ActionInfoDatabase database){
        if (instance == null){
            synchronized (SearchRepository.class){
                if (instance == null){
                    instance = new ActionInfoRepository(appExecutors,database);
                }
            }
        }
        return instance;
    }

}
