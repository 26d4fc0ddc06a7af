/*
 * Supplies the concrete Room database. It tells Room how to create and drop the AppUseTimeEntity
 * table, check an existing table against the expected schema, track writes to that table, wipe it,
 * and hand out the DAO. createOpenHelper wires these steps into the open helper Room uses. onOpen
 * stores the database and starts invalidation tracking before any registered callback runs.
 */
package com.pelrolio.app.db_room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppUseTimeDataBase_Impl extends AppUseTimeDataBase {
    // Volatile so that the unlocked read in getSubjectivaQuestionDao sees a fully built DAO
    // created by another thread.
    private volatile AppUseTimeDao _appUseTimeDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 1 is the schema version. The two strings after the delegate are hashes that Room
        // compares with the value stored in the file on open, to detect a schema other than the
        // expected one.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // startDate is the only primary key column, so two rows cannot share a start time
                // even with different uids; uid and the three spare columns are the only nullable
                // ones.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUseTimeEntity` (`startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `uid` TEXT, `errorCount` INTEGER NOT NULL, `spare1` TEXT, `spare2` TEXT, `spare3` TEXT, PRIMARY KEY(`startDate`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema's identity hash in Room's own bookkeeping table so that later
                // opens can verify it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3f8bb62cbcad05970c9a19ef79781e69\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `AppUseTimeEntity`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds callbacks added on the builder and is null when none were
                // added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and invalidation tracker are set up before the callbacks
                // so they are ready when any callback runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each Column gives the name, declared type, whether it is NOT NULL, and its
                // position in the primary key, with 0 meaning not a key column; startDate at 1 is
                // the sole key column.
                final HashMap<String, TableInfo.Column> _columnsAppUseTimeEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsAppUseTimeEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 1));
                _columnsAppUseTimeEntity.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0));
                _columnsAppUseTimeEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsAppUseTimeEntity.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
                _columnsAppUseTimeEntity.put("errorCount", new TableInfo.Column("errorCount", "INTEGER", true, 0));
                _columnsAppUseTimeEntity.put("spare1", new TableInfo.Column("spare1", "TEXT", false, 0));
                _columnsAppUseTimeEntity.put("spare2", new TableInfo.Column("spare2", "TEXT", false, 0));
                _columnsAppUseTimeEntity.put("spare3", new TableInfo.Column("spare3", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppUseTimeEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppUseTimeEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppUseTimeEntity = new TableInfo("AppUseTimeEntity", _columnsAppUseTimeEntity, _foreignKeysAppUseTimeEntity, _indicesAppUseTimeEntity);
                // Reads the table's actual shape from the opened file. Any difference in columns,
                // types, nullability, key, foreign keys or indexes throws rather than letting the
                // app continue with a mismatched table.
                final TableInfo _existingAppUseTimeEntity = TableInfo.read(_db, "AppUseTimeEntity");
                if (!_infoAppUseTimeEntity.equals(_existingAppUseTimeEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle AppUseTimeEntity(com.pelrolio.app.db_room.AppUseTimeEntity).\n"
                            + " Expected:\n" + _infoAppUseTimeEntity + "\n"
                            + " Found:\n" + _existingAppUseTimeEntity);
                }
            }
        }, "3f8bb62cbcad05970c9a19ef79781e69", "c7b1509ac0376e26819d54443e5f2f04");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Only AppUseTimeEntity is tracked, so observers hear about writes to this one table.
        return new InvalidationTracker(this, "AppUseTimeEntity");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes every row but keeps the table and its schema.
            _db.execSQL("DELETE FROM `AppUseTimeEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after the transaction ends so that deleted pages are
            // written back and the file can shrink. VACUUM is skipped while an outer transaction
            // is still open, since SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AppUseTimeDao getSubjectivaQuestionDao() {
        // The fast path reads the volatile field without locking. The second null check, inside
        // synchronized, keeps two threads from each creating a DAO.
        if (_appUseTimeDao != null) {
            return _appUseTimeDao;
        } else {
            synchronized(this) {
                if(_appUseTimeDao == null) {
                    _appUseTimeDao = new AppUseTimeDao_Impl(this);
                }
                return _appUseTimeDao;
            }
        }
    }
}
