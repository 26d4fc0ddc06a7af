/*
 * Opens the SQLite store behind PhaseHistoryDatabase, which has one table, phase_history_table.
 * The table is keyed by a text id and holds nullable text columns plus three non-null integers:
 * completeLength, totalSize and createTime. createOpenHelper gives RoomOpenHelper a version-1
 * delegate that creates or drops the table, writes the identity hash row, validates the on-disk
 * layout after a migration, and on open records the handle and starts invalidation tracking before
 * user callbacks run. The tracker, clearAllTables and the lazily built DAO all work through the
 * helper returned here.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.PhaseHistoryDao;
import com.pelrolio.app.db.dao.PhaseHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class PhaseHistoryDatabase_Impl extends PhaseHistoryDatabase {
  /**
   * Volatile so that the unlocked first check in getPhaseHistoryDao sees a fully built DAO.
   */
  private volatile PhaseHistoryDao _phaseHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id, completeLength, totalSize and createTime are NOT NULL; every other column
        // accepts null, so reads can return null for the fields mapped to them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phase_history_table` (`id` TEXT NOT NULL, `videoId` TEXT, `playType` TEXT, `zhangName` TEXT, `mediaName` TEXT, `completeLength` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `spare1` TEXT, `spare2` TEXT, `spare3` TEXT, `spare4` TEXT, `spare5` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42 however often the tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"904a851989e37bf304c3d8be9dc3f0bb\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays, and createAllTables rewrites
        // its row.
        _db.execSQL("DROP TABLE IF EXISTS `phase_history_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; otherwise each one runs in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so that invalidation tracking and the user callbacks find the
        // database already set.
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
        // The map is sized for the 13 columns declared in the CREATE statement, and each entry
        // must match it exactly for validation to pass.
        final HashMap<String, TableInfo.Column> _columnsPhaseHistoryTable = new HashMap<String, TableInfo.Column>(13);
        // Primary-key position 1 marks id as the only key column; the other columns use 0, meaning
        // they are outside the key.
        _columnsPhaseHistoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPhaseHistoryTable.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0));
        _columnsPhaseHistoryTable.put("playType", new TableInfo.Column("playType", "TEXT", false, 0));
        _columnsPhaseHistoryTable.put("zhangName", new TableInfo.Column("zhangName", "TEXT", false, 0));
        _columnsPhaseHistoryTable.put("mediaName", new TableInfo.Column("mediaName", "TEXT", false, 0));
        // The third argument true means NOT NULL, matching the three integer columns declared NOT
        // NULL above.
        _columnsPhaseHistoryTable.put("completeLength", new TableInfo.Column("completeLength", "INTEGER", true, 0));
        _columnsPhaseHistoryTable.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0));
        _columnsPhaseHistoryTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsPhaseHistoryTable.put("spare1", new TableInfo.Column("spare1", "TEXT", false, 0));
        _columnsPhaseHistoryTable.put("spare2", new TableInfo.Column("spare2", "TEXT", false, 0));
        _columnsPhaseHistoryTable.put("spare3", new TableInfo.Column("spare3", "TEXT", false, 0));
        _columnsPhaseHistoryTable.put("spare4", new TableInfo.Column("spare4", "TEXT", false, 0));
        _columnsPhaseHistoryTable.put("spare5", new TableInfo.Column("spare5", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhaseHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhaseHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhaseHistoryTable = new TableInfo("phase_history_table", _columnsPhaseHistoryTable, _foreignKeysPhaseHistoryTable, _indicesPhaseHistoryTable);
        final TableInfo _existingPhaseHistoryTable = TableInfo.read(_db, "phase_history_table");
        // Any difference in column names, types, nullability, key positions, foreign keys or
        // indices throws, with both the expected and the found layout in the message.
        if (! _infoPhaseHistoryTable.equals(_existingPhaseHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle phase_history_table(com.pelrolio.app.entity.mediahistoryentity.PhaseHistoryEntity).\n"
                  + " Expected:\n" + _infoPhaseHistoryTable + "\n"
                  + " Found:\n" + _existingPhaseHistoryTable);
        }
      }
    }, "904a851989e37bf304c3d8be9dc3f0bb", "381544860da9f38ecd88c9b4ee27eeea");
    // The file name comes from the configuration built by Room.databaseBuilder, and the configured
    // factory decides which open-helper implementation is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only phase_history_table, so writes to it invalidate observed queries on that table.
    return new InvalidationTracker(this, "phase_history_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below block on
    // disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `phase_history_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint folds the WAL into the main file. VACUUM then shrinks the file, but
      // only when no enclosing transaction remains, because VACUUM fails inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PhaseHistoryDao getPhaseHistoryDao() {
    // Double-checked locking: the recheck under the lock ensures two racing callers still create
    // only one PhaseHistoryDao_Impl.
    if (_phaseHistoryDao != null) {
      return _phaseHistoryDao;
    } else {
      synchronized(this) {
        if(_phaseHistoryDao == null) {
          _phaseHistoryDao = new PhaseHistoryDao_Impl(this);
        }
        return _phaseHistoryDao;
      }
    }
  }
}
