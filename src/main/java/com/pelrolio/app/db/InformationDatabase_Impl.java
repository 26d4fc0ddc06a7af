/*
 * Concrete Room database for information_table. It builds the SQLite open helper whose callback
 * creates, drops and validates the single table, sets up the invalidation tracker that lets
 * LiveData queries refresh, and hands out one lazily created DAO. On first open the callback
 * creates the table and records the identity hash in room_master_table. On every open it stores
 * the connection and starts invalidation tracking before user callbacks run.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.InformationDao;
import com.pelrolio.app.db.dao.InformationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class InformationDatabase_Impl extends InformationDatabase {
  /**
   * Volatile so the unlocked read in getInformationDao sees a fully built DAO published by another
   * thread.
   */
  private volatile InformationDao _informationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version is 1, matching the @Database version on InformationDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Two NOT NULL columns with the text id as the primary key; IF NOT EXISTS lets this run
        // against an existing file without error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information_table` (`id` TEXT NOT NULL, `isShow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row. RoomOpenHelper compares the hash stored
        // here with the one passed to its constructor to detect schema changes on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"73b4e47cf6fd96b7b0318453ba5028ab\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `information_table`");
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
        // The connection is stored before invalidation tracking starts and before user callbacks
        // run, so both can already use it.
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
        // Expected schema: id is primary-key position 1, isShow is not part of the key (0), and
        // there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsInformationTable = new HashMap<String, TableInfo.Column>(2);
        _columnsInformationTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsInformationTable.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformationTable = new TableInfo("information_table", _columnsInformationTable, _foreignKeysInformationTable, _indicesInformationTable);
        final TableInfo _existingInformationTable = TableInfo.read(_db, "information_table");
        // Any difference between the expected and on-disk table, such as a migration that left out
        // isShow, fails fast with both descriptions in the message.
        if (! _infoInformationTable.equals(_existingInformationTable)) {
          throw new IllegalStateException("Migration didn't properly handle information_table(com.pelrolio.app.entity.informationentity.InformationEntity).\n"
                  + " Expected:\n" + _infoInformationTable + "\n"
                  + " Found:\n" + _existingInformationTable);
        }
      }
    }, "73b4e47cf6fd96b7b0318453ba5028ab", "b129dcea898cae5b86eefc06d91f1a09");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only information_table is observed, and writes to it are what re-run LiveData queries from
    // the DAO.
    return new InvalidationTracker(this, "information_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls before opening the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `information_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete failed. The WAL checkpoint and VACUUM compact the file, and VACUUM
      // is skipped while an outer transaction is open because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InformationDao getInformationDao() {
    // Fast path without locking; the synchronized re-check makes concurrent first calls share a
    // single DAO.
    if (_informationDao != null) {
      return _informationDao;
    } else {
      synchronized(this) {
        if(_informationDao == null) {
          _informationDao = new InformationDao_Impl(this);
        }
        return _informationDao;
      }
    }
  }
}
