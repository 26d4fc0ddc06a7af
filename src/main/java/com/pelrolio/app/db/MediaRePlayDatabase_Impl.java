/*
 * Opens the SQLite store behind MediaRePlayDatabase, which has one table, media_replay_table,
 * mapping a text id to an integer play position. createOpenHelper gives RoomOpenHelper a version-1
 * delegate. Its callbacks create or drop the table, write the identity hash row into
 * room_master_table, check the on-disk layout after a migration, and on open record the database
 * handle and start invalidation tracking before running registered callbacks. The invalidation
 * tracker, clearAllTables and the lazily built DAO all work through the helper this method
 * returns.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.MediaRePlayDao;
import com.pelrolio.app.db.dao.MediaRePlayDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class MediaRePlayDatabase_Impl extends MediaRePlayDatabase {
  /**
   * Volatile so that the unlocked first check in getMediaReplayDao sees a DAO that another thread
   * has fully built and published.
   */
  private volatile MediaRePlayDao _mediaRePlayDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version number given here and the two hash strings passed after the delegate are handed
    // to RoomOpenHelper, which uses them when deciding whether the on-disk schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_replay_table` (`id` TEXT NOT NULL, `playPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, however many times this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"26ef7f22bb00359aa5b88d6a9999cdc2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `media_replay_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised and the callbacks run, so both
        // see an open database.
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
        // The expected layout is id as TEXT NOT NULL at primary-key position 1, and playPosition
        // as INTEGER NOT NULL outside the key, with no foreign keys or indices. It is compared
        // with what TableInfo.read finds, and any difference throws with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsMediaReplayTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMediaReplayTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMediaReplayTable.put("playPosition", new TableInfo.Column("playPosition", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaReplayTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaReplayTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaReplayTable = new TableInfo("media_replay_table", _columnsMediaReplayTable, _foreignKeysMediaReplayTable, _indicesMediaReplayTable);
        final TableInfo _existingMediaReplayTable = TableInfo.read(_db, "media_replay_table");
        if (! _infoMediaReplayTable.equals(_existingMediaReplayTable)) {
          throw new IllegalStateException("Migration didn't properly handle media_replay_table(com.pelrolio.app.entity.live.ReplayEntity).\n"
                  + " Expected:\n" + _infoMediaReplayTable + "\n"
                  + " Found:\n" + _existingMediaReplayTable);
        }
      }
    }, "26ef7f22bb00359aa5b88d6a9999cdc2", "f2d792fbb9adeda16af79a248e6455bf");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only media_replay_table is watched, so observed queries on it are re-run after writes to
    // that table.
    return new InvalidationTracker(this, "media_replay_table");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread, because it takes the writable database and runs a
    // transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `media_replay_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM reclaim the deleted
      // rows' space. VACUUM runs only when no outer transaction is still open, because it cannot
      // run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MediaRePlayDao getMediaReplayDao() {
    // Double-checked locking: once the DAO is set, the fast path needs no lock, and the recheck
    // inside the lock makes two racing threads create only one MediaRePlayDao_Impl.
    if (_mediaRePlayDao != null) {
      return _mediaRePlayDao;
    } else {
      synchronized(this) {
        if(_mediaRePlayDao == null) {
          _mediaRePlayDao = new MediaRePlayDao_Impl(this);
        }
        return _mediaRePlayDao;
      }
    }
  }
}
