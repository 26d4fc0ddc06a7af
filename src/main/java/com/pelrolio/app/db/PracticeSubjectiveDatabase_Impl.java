/*
 * Implements PracticeSubjectiveDatabase with Room for one table, practice_subjective_question,
 * which holds an id key and a dataJson text column. The RoomOpenHelper delegate creates, drops,
 * validates and opens the table at schema version 1. The invalidation tracker watches the table
 * and clearAllTables empties it. getPracticeSubjectiveDao lazily builds the single DAO for this
 * database.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.PracticeSubjectiveDao;
import com.pelrolio.app.db.dao.PracticeSubjectiveDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PracticeSubjectiveDatabase_Impl extends PracticeSubjectiveDatabase {
  // Volatile so the lock-free read in getPracticeSubjectiveDao sees a complete DAO.
  private volatile PracticeSubjectiveDao _practiceSubjectiveDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must agree with validateMigration: id is a TEXT NOT NULL primary key and dataJson is
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `practice_subjective_question` (`id` TEXT NOT NULL, `dataJson` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity string must equal the first string passed to RoomOpenHelper below,
        // or Room rejects the file on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1bd23db1c7e763b5e1c95d80b833ae42\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `practice_subjective_question`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before tracker setup and callbacks so anything they run against the database finds
        // it open.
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
        // Expected shape: two columns. In each Column, the boolean means NOT NULL and the number
        // is the primary-key position, 1 for id and 0 for dataJson.
        final HashMap<String, TableInfo.Column> _columnsPracticeSubjectiveQuestion = new HashMap<String, TableInfo.Column>(2);
        _columnsPracticeSubjectiveQuestion.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPracticeSubjectiveQuestion.put("dataJson", new TableInfo.Column("dataJson", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeSubjectiveQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeSubjectiveQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeSubjectiveQuestion = new TableInfo("practice_subjective_question", _columnsPracticeSubjectiveQuestion, _foreignKeysPracticeSubjectiveQuestion, _indicesPracticeSubjectiveQuestion);
        final TableInfo _existingPracticeSubjectiveQuestion = TableInfo.read(_db, "practice_subjective_question");
        // Any mismatch in columns, foreign keys or indices between the expected table and the one
        // on disk aborts opening, with both descriptions in the message.
        if (! _infoPracticeSubjectiveQuestion.equals(_existingPracticeSubjectiveQuestion)) {
          throw new IllegalStateException("Migration didn't properly handle practice_subjective_question(question.PracticeSubjectiveDbEntity).\n"
                  + " Expected:\n" + _infoPracticeSubjectiveQuestion + "\n"
                  + " Found:\n" + _existingPracticeSubjectiveQuestion);
        }
      }
    }, "1bd23db1c7e763b5e1c95d80b833ae42", "7320055038daf7f67808fd86afb531bf");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "practice_subjective_question");
  }

  @Override
  public void clearAllTables() {
    // Runs only off the main thread; the assertion throws otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase's transaction wrappers are used so the tracker is refreshed when the
      // transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `practice_subjective_question`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM reclaim space after the delete. VACUUM is skipped if a caller's
      // transaction is still open, since SQLite forbids it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PracticeSubjectiveDao getPracticeSubjectiveDao() {
    // Double-checked locking on this database keeps one DAO instance even when threads race on the
    // first call.
    if (_practiceSubjectiveDao != null) {
      return _practiceSubjectiveDao;
    } else {
      synchronized(this) {
        if(_practiceSubjectiveDao == null) {
          _practiceSubjectiveDao = new PracticeSubjectiveDao_Impl(this);
        }
        return _practiceSubjectiveDao;
      }
    }
  }
}
