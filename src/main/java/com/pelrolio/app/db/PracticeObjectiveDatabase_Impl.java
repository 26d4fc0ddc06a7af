/*
 * Implements the abstract PracticeObjectiveDatabase with Room and SQLite for one table,
 * practice_objective_question. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops, validates and opens that table at schema version 1, and passes it to the configured
 * open-helper factory. The invalidation tracker watches the same table so observers learn of
 * writes. clearAllTables empties the table, and getPracticeObjectiveDao lazily builds the single
 * DAO bound to this database. The column list in createAllTables must stay in step with the one
 * checked in validateMigration.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.PracticeObjectiveDao;
import com.pelrolio.app.db.dao.PracticeObjectiveDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PracticeObjectiveDatabase_Impl extends PracticeObjectiveDatabase {
  // Created lazily. It is volatile so the unlocked first read in getPracticeObjectiveDao sees a
  // fully built DAO published by another thread.
  private volatile PracticeObjectiveDao _practiceObjectiveDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. RoomOpenHelper compares the identity string stored in
    // room_master_table with the first string argument at the end of this delegate to decide
    // whether the file's schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must agree with validateMigration below: id is TEXT NOT NULL and the primary key, sort
        // is INTEGER NOT NULL, and the other 16 columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `practice_objective_question` (`id` TEXT NOT NULL, `optionDZhiShiDianId` TEXT, `optionC` TEXT, `optionD` TEXT, `optionA` TEXT, `optionB` TEXT, `sort` INTEGER NOT NULL, `type` TEXT, `ly` TEXT, `content` TEXT, `difficulty` TEXT, `questionResolution` TEXT, `optionAZhiShiDianId` TEXT, `optionBZhiShiDianId` TEXT, `optionCZhiShiDianId` TEXT, `correctAnswer` TEXT, `stuff` TEXT, `stuffId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string stored in row 42 must equal the first string passed to
        // RoomOpenHelper below, or Room rejects the existing file on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2ea727442d3742ec1c9b3cc29542e4f4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped here; room_master_table is not touched.
        _db.execSQL("DROP TABLE IF EXISTS `practice_objective_question`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, hence the guard. Callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before user callbacks run, so any
        // query they issue finds the open database.
        mDatabase = _db;
        // Prepares invalidation tracking on this connection so writes to
        // practice_objective_question can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of the table: 18 columns. In each Column, the boolean means
        // NOT NULL and the number is the primary-key position, which is 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsPracticeObjectiveQuestion = new HashMap<String, TableInfo.Column>(18);
        _columnsPracticeObjectiveQuestion.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPracticeObjectiveQuestion.put("optionDZhiShiDianId", new TableInfo.Column("optionDZhiShiDianId", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("optionC", new TableInfo.Column("optionC", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("optionD", new TableInfo.Column("optionD", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("optionA", new TableInfo.Column("optionA", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("optionB", new TableInfo.Column("optionB", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsPracticeObjectiveQuestion.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("ly", new TableInfo.Column("ly", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("questionResolution", new TableInfo.Column("questionResolution", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("optionAZhiShiDianId", new TableInfo.Column("optionAZhiShiDianId", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("optionBZhiShiDianId", new TableInfo.Column("optionBZhiShiDianId", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("optionCZhiShiDianId", new TableInfo.Column("optionCZhiShiDianId", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("correctAnswer", new TableInfo.Column("correctAnswer", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("stuff", new TableInfo.Column("stuff", "TEXT", false, 0));
        _columnsPracticeObjectiveQuestion.put("stuffId", new TableInfo.Column("stuffId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeObjectiveQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeObjectiveQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeObjectiveQuestion = new TableInfo("practice_objective_question", _columnsPracticeObjectiveQuestion, _foreignKeysPracticeObjectiveQuestion, _indicesPracticeObjectiveQuestion);
        // Reads the table as it exists on disk. Any difference in columns, foreign keys or indices
        // makes the equals check fail.
        final TableInfo _existingPracticeObjectiveQuestion = TableInfo.read(_db, "practice_objective_question");
        if (! _infoPracticeObjectiveQuestion.equals(_existingPracticeObjectiveQuestion)) {
          // The message prints both table descriptions so the mismatched column can be found.
          throw new IllegalStateException("Migration didn't properly handle practice_objective_question(question.PracticeObjectiveQuestionEntity).\n"
                  + " Expected:\n" + _infoPracticeObjectiveQuestion + "\n"
                  + " Found:\n" + _existingPracticeObjectiveQuestion);
        }
      }
    }, "2ea727442d3742ec1c9b3cc29542e4f4", "5fd765ec751d0015fbb3f4f3be41ebe2");
    // Name and context come from the builder configuration. The callback above is what ties schema
    // creation and checks to the physical file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "practice_objective_question");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods rather than _db directly, so the invalidation
      // tracker is refreshed when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `practice_objective_question`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction closes, a full WAL checkpoint writes the delete into the main file
      // and VACUUM shrinks it. SQLite forbids VACUUM inside a transaction, so it is skipped while
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PracticeObjectiveDao getPracticeObjectiveDao() {
    // Double-checked locking: a lock-free fast path, then a second null check under the lock, so
    // at most one DAO is created per database instance.
    if (_practiceObjectiveDao != null) {
      return _practiceObjectiveDao;
    } else {
      synchronized(this) {
        if(_practiceObjectiveDao == null) {
          _practiceObjectiveDao = new PracticeObjectiveDao_Impl(this);
        }
        return _practiceObjectiveDao;
      }
    }
  }
}
