/*
 * Concrete MineObjectQuestionDataBase that builds the open helper Room uses to create, open and
 * check the schema at version 3. The helper's delegate creates the table on a new file and drops
 * it when migration falls back to recreating tables. After a migration, validateMigration compares
 * the actual table with the expected columns. The class also sets up change tracking for the one
 * table, clears it on request, and hands out a single DAO created on first use.
 */
package com.pelrolio.minecomponent.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class MineObjectQuestionDataBase_Impl extends MineObjectQuestionDataBase {
  /**
   * volatile so the unlocked fast path in getMineObjectQuestionDao sees a fully built DAO.
   */
  private volatile MineObjectQuestionDao _mineObjectQuestionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to Delegate is the schema version and matches the version in the @Database
    // annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, and the primary key is the pair onlineLiveId and volumeId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MineObjectQuestionBean` (`onlineLiveId` TEXT NOT NULL, `volumeId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userAnswer` TEXT NOT NULL, PRIMARY KEY(`onlineLiveId`, `volumeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room stores this schema hash in its master table and compares it on open to detect a
        // schema that does not match the code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1c3c904f0865f299a6c58a083f68e2f6\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when migration falls back to recreating tables, which wipes every saved answer.
        _db.execSQL("DROP TABLE IF EXISTS `MineObjectQuestionBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks come from the database builder; none are added in create, hence the null
        // check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and change tracking started before the callbacks run, so they see an
        // open, tracked database.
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
        final HashMap<String, TableInfo.Column> _columnsMineObjectQuestionBean = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, type, NOT NULL and primary-key position: onlineLiveId is key
        // column 1, volumeId key column 2, and 0 marks userId and userAnswer as outside the key.
        _columnsMineObjectQuestionBean.put("onlineLiveId", new TableInfo.Column("onlineLiveId", "TEXT", true, 1));
        _columnsMineObjectQuestionBean.put("volumeId", new TableInfo.Column("volumeId", "TEXT", true, 2));
        _columnsMineObjectQuestionBean.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
        _columnsMineObjectQuestionBean.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMineObjectQuestionBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMineObjectQuestionBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMineObjectQuestionBean = new TableInfo("MineObjectQuestionBean", _columnsMineObjectQuestionBean, _foreignKeysMineObjectQuestionBean, _indicesMineObjectQuestionBean);
        final TableInfo _existingMineObjectQuestionBean = TableInfo.read(_db, "MineObjectQuestionBean");
        // Any difference in columns, types, nullability or key order throws, and the message
        // prints both the expected and the found table.
        if (! _infoMineObjectQuestionBean.equals(_existingMineObjectQuestionBean)) {
          throw new IllegalStateException("Migration didn't properly handle MineObjectQuestionBean(com.pelrolio.minecomponent.database.MineObjectQuestionBean).\n"
                  + " Expected:\n" + _infoMineObjectQuestionBean + "\n"
                  + " Found:\n" + _existingMineObjectQuestionBean);
        }
      }
    }, "1c3c904f0865f299a6c58a083f68e2f6", "a674832998f2e6b3c1ab0bc9452bcd4f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks writes to this one table so Room can notify observers of it.
    return new InvalidationTracker(this, "MineObjectQuestionBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed, which create turns on for
    // this database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MineObjectQuestionBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the write-ahead log, and VACUUM runs only outside a transaction
      // because SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MineObjectQuestionDao getMineObjectQuestionDao() {
    // The fast path returns the cached DAO without locking; the lock is taken only while it is
    // still null.
    if (_mineObjectQuestionDao != null) {
      return _mineObjectQuestionDao;
    } else {
      synchronized(this) {
        if(_mineObjectQuestionDao == null) {
          _mineObjectQuestionDao = new MineObjectQuestionDao_Impl(this);
        }
        return _mineObjectQuestionDao;
      }
    }
  }
}
