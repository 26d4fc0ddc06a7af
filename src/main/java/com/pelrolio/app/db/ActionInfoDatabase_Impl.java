/*
 * Carries out the ActionInfoDatabase schema for Room. It creates and drops actioninfo_table and
 * checks that an existing table has the expected columns. It also sets up change tracking for that
 * table and lazily creates the DAO. Room calls createOpenHelper while building the database. The
 * RoomOpenHelper made there runs the create, open and validation steps below, and the hash strings
 * passed to it let it judge whether an existing file matches this schema. clearAllTables and
 * getActionInfoDao both work through the database this helper opens.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.ActionInfoDao;
import com.pelrolio.app.db.dao.ActionInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionInfoDatabase_Impl extends ActionInfoDatabase {
  // Null until first requested; volatile so the double-checked lock in getActionInfoDao publishes
  // the DAO safely.
  private volatile ActionInfoDao _actionInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given to the delegate must equal the version in ActionInfoDatabase's @Database
    // annotation, currently 1.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the TEXT primary key, so inserting an existing id conflicts. isBrowse and isZan
        // are NOT NULL integers, so every row stores both flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `actioninfo_table` (`id` TEXT NOT NULL, `isBrowse` INTEGER NOT NULL, `isZan` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps one row, id 42, holding the schema identity hash. INSERT OR
        // REPLACE overwrites that row instead of adding a second.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2776de932adda8ff4d950a00b121ddfa\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `actioninfo_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks registered on the builder and may be null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker set up before user callbacks run,
        // so callbacks already see a usable database.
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
        // Expected shape: id is TEXT, not null and first in the primary key (position 1). Both
        // flags are INTEGER, not null and outside the key (position 0). There are no foreign keys
        // or indices.
        final HashMap<String, TableInfo.Column> _columnsActioninfoTable = new HashMap<String, TableInfo.Column>(3);
        _columnsActioninfoTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsActioninfoTable.put("isBrowse", new TableInfo.Column("isBrowse", "INTEGER", true, 0));
        _columnsActioninfoTable.put("isZan", new TableInfo.Column("isZan", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActioninfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActioninfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActioninfoTable = new TableInfo("actioninfo_table", _columnsActioninfoTable, _foreignKeysActioninfoTable, _indicesActioninfoTable);
        final TableInfo _existingActioninfoTable = TableInfo.read(_db, "actioninfo_table");
        // Any difference, such as a missing isZan column, stops the open with both table shapes in
        // the message instead of letting queries run against the wrong table.
        if (!_infoActioninfoTable.equals(_existingActioninfoTable)) {
          throw new IllegalStateException("Migration didn't properly handle actioninfo_table(com.pelrolio.app.entity.actioninfo.ActionInfoEntity).\n"
                  + " Expected:\n" + _infoActioninfoTable + "\n"
                  + " Found:\n" + _existingActioninfoTable);
        }
      }
    }, "2776de932adda8ff4d950a00b121ddfa", "f8c0d3f13b050b60fda40f4bb4216f6b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only actioninfo_table is observed, so observers are notified after writes to that table.
    return new InvalidationTracker(this, "actioninfo_table");
  }

  @Override
  public void clearAllTables() {
    // Blocks on a delete, a checkpoint and possibly VACUUM, so calls from the main thread are
    // refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `actioninfo_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the WAL is checkpointed even if the delete failed, letting VACUUM work
      // on the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ActionInfoDao getActionInfoDao() {
    // The lock-free fast path serves callers once the DAO exists; the re-check inside the lock
    // stops two threads from each creating a DAO.
    if (_actionInfoDao != null) {
      return _actionInfoDao;
    } else {
      synchronized(this) {
        if(_actionInfoDao == null) {
          _actionInfoDao = new ActionInfoDao_Impl(this);
        }
        return _actionInfoDao;
      }
    }
  }
}
