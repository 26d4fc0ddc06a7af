/*
 * Sets up Room's SQLite access for question_history. createOpenHelper supplies the delegate that
 * creates, drops, validates and opens the schema. createInvalidationTracker names the table whose
 * writes wake live queries, and the DAO is built once on first request. Room calls both create
 * methods while the database is being built, before any DAO runs a query.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.QuestionHistoryDao;
import com.pelrolio.app.db.dao.QuestionHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database for question_history, written in the form of the generated databases beside it.
 */
public final class QuestionHistoryDataBase_Impl extends QuestionHistoryDataBase {
  /**
   * volatile so the unlocked first check in getQuestionHistoryDao sees a fully built DAO once
   * another thread publishes it.
   */
  private volatile QuestionHistoryDao _questionHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two strings after the delegate are the identity hashes that
    // RoomOpenHelper compares with the one stored in room_master_table when an existing file
    // opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key runs in the order userId, id, classId, and validateMigration expects
        // exactly that order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question_history` (`userId` TEXT NOT NULL, `id` TEXT NOT NULL, `classId` TEXT NOT NULL, PRIMARY KEY(`userId`, `id`, `classId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"506f78a49c45c9a2177b3b0af8aebe26\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `question_history`");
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
        final HashMap<String, TableInfo.Column> _columnsQuestionHistory = new HashMap<String, TableInfo.Column>(3);
        // Positions 1, 2 and 3 mirror the PRIMARY KEY order, and all three columns are TEXT NOT
        // NULL, hence true. An on-disk table that differs in any of this fails the check below.
        _columnsQuestionHistory.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsQuestionHistory.put("id", new TableInfo.Column("id", "TEXT", true, 2));
        _columnsQuestionHistory.put("classId", new TableInfo.Column("classId", "TEXT", true, 3));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionHistory = new TableInfo("question_history", _columnsQuestionHistory, _foreignKeysQuestionHistory, _indicesQuestionHistory);
        final TableInfo _existingQuestionHistory = TableInfo.read(_db, "question_history");
        if (! _infoQuestionHistory.equals(_existingQuestionHistory)) {
          throw new IllegalStateException("Migration didn't properly handle question_history(com.pelrolio.app.db.QuestionHistoryEntity).\n"
                  + " Expected:\n" + _infoQuestionHistory + "\n"
                  + " Found:\n" + _existingQuestionHistory);
        }
      }
    }, "506f78a49c45c9a2177b3b0af8aebe26", "1431012b95aadd6033fa00807457bbf7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "question_history");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must run this on a background executor.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `question_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, the checkpoint folds the write-ahead log into the main file and
      // VACUUM shrinks it. SQLite refuses VACUUM inside a transaction, so it is skipped while an
      // outer one is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QuestionHistoryDao getQuestionHistoryDao() {
    // Double-checked: the fast path skips the lock once the DAO exists, and the second check under
    // the lock stops two threads from each building one.
    if (_questionHistoryDao != null) {
      return _questionHistoryDao;
    } else {
      synchronized(this) {
        if(_questionHistoryDao == null) {
          _questionHistoryDao = new QuestionHistoryDao_Impl(this);
        }
        return _questionHistoryDao;
      }
    }
  }
}
