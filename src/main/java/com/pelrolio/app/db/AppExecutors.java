package com.pelrolio.app.db;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executor the repositories write the Room databases on, off the main thread.
 */
public class AppExecutors {

    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public Executor diskIO() {
        return diskIO;
    }
}
