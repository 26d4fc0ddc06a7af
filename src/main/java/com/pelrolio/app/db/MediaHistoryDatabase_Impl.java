/*
 * Concrete Room database for media_history_table. It supplies the SQLite open helper whose
 * callback creates, drops and validates the table, and registers the table with the invalidation
 * tracker so LiveData queries refresh after writes. It also lazily creates one shared DAO. Rows
 * are keyed by (id, type, isOnLine), so the same id can appear once per type and online flag.
 * createAllTables runs on first open, and onOpen runs on every open to store the connection and
 * start tracking before user callbacks.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.MediaHistoryDao;
import com.pelrolio.app.db.dao.MediaHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class MediaHistoryDatabase_Impl extends MediaHistoryDatabase {
  /**
   * Volatile so the unlocked read in getMediaHistoryDao never sees a half-built DAO.
   */
  private volatile MediaHistoryDao _mediaHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With the composite primary key, rows ("a", 1, 0) and ("a", 1, 1) can coexist.
        // placeholder, name and url are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_history_table` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL, `placeholder` TEXT, `completeLength` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `isOnLine` INTEGER NOT NULL, `creatTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`, `isOnLine`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one identity row, whose hash RoomOpenHelper compares with the
        // expected hash on later opens to catch schema changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"223e81a05e27022592ca1289aa219863\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `media_history_table`");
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
        // Stored before tracking starts and callbacks run, so both can use this connection.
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
        // Capacity 10 matches the ten columns. The last Column argument is the column's position
        // in the primary key: id 1, type 2, isOnLine 3, and 0 for non-key columns. Changing the
        // key order in the CREATE statement would therefore fail this check.
        final HashMap<String, TableInfo.Column> _columnsMediaHistoryTable = new HashMap<String, TableInfo.Column>(10);
        _columnsMediaHistoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMediaHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 2));
        _columnsMediaHistoryTable.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0));
        _columnsMediaHistoryTable.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0));
        _columnsMediaHistoryTable.put("completeLength", new TableInfo.Column("completeLength", "INTEGER", true, 0));
        _columnsMediaHistoryTable.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0));
        _columnsMediaHistoryTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMediaHistoryTable.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMediaHistoryTable.put("isOnLine", new TableInfo.Column("isOnLine", "INTEGER", true, 3));
        _columnsMediaHistoryTable.put("creatTime", new TableInfo.Column("creatTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaHistoryTable = new TableInfo("media_history_table", _columnsMediaHistoryTable, _foreignKeysMediaHistoryTable, _indicesMediaHistoryTable);
        final TableInfo _existingMediaHistoryTable = TableInfo.read(_db, "media_history_table");
        // A mismatch, such as a migration that drops creatTime or reorders the key, throws with
        // both the expected and found table descriptions.
        if (! _infoMediaHistoryTable.equals(_existingMediaHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle media_history_table(com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity).\n"
                  + " Expected:\n" + _infoMediaHistoryTable + "\n"
                  + " Found:\n" + _existingMediaHistoryTable);
        }
      }
    }, "223e81a05e27022592ca1289aa219863", "0a2969a87fb58534902ee5fb7ae7f8d4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to media_history_table invalidate it here, which is what re-runs LiveData queries
    // such as the history list.
    return new InvalidationTracker(this, "media_history_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread before touching the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `media_history_table`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs whether or not the delete succeeded. The WAL checkpoint and VACUUM compact
      // the file, and VACUUM is skipped inside an outer transaction because SQLite does not allow
      // it there.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MediaHistoryDao getMediaHistoryDao() {
    // Unlocked fast path; the synchronized re-check makes concurrent first calls share one DAO.
    if (_mediaHistoryDao != null) {
      return _mediaHistoryDao;
    } else {
      synchronized(this) {
        if(_mediaHistoryDao == null) {
          _mediaHistoryDao = new MediaHistoryDao_Impl(this);
        }
        return _mediaHistoryDao;
      }
    }
  }
}
