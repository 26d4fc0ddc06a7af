/*
 * Supplies the concrete database class. It builds the SQLite open helper, whose delegate creates,
 * drops, opens and validates the single MineSubjectiveQuestionEntity table. It registers that
 * table with the invalidation tracker and lazily creates one shared DAO. Room calls
 * createOpenHelper during setup, and the delegate's callbacks run as the file is created, opened
 * or migrated, with version 3 matching the @Database declaration.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubjectiveQuestionDataBase_Impl extends SubjectiveQuestionDataBase {
  private volatile SubjectivaQuestionDao _subjectivaQuestionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the delegate is the schema version the file is brought to. The two strings
    // after the delegate are the identity hashes Room compares with the one stored in
    // room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MineSubjectiveQuestionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `onlineLiveId` TEXT, `roleHomeworkId` TEXT, `homeWorkEntity` TEXT, `spare1` TEXT, `spare2` TEXT, `spare3` TEXT, `questionId` TEXT, `ztTime` TEXT, `userAnswer` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash in the single row with id 42, which later opens check
        // against the expected hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b093f37ee5dc0d2ccc46df57bfdedaa3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during destructive fallback; only the entity table is dropped before
        // createAllTables builds it again.
        _db.execSQL("DROP TABLE IF EXISTS `MineSubjectiveQuestionEntity`");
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
        // mDatabase is set before the invalidation tracker is initialised on this connection and
        // before any registered callback sees the open database.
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
        // Describes the expected table column by column: type, not-null flag and primary-key
        // position, which is 1 for id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsMineSubjectiveQuestionEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsMineSubjectiveQuestionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMineSubjectiveQuestionEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsMineSubjectiveQuestionEntity.put("onlineLiveId", new TableInfo.Column("onlineLiveId", "TEXT", false, 0));
        _columnsMineSubjectiveQuestionEntity.put("roleHomeworkId", new TableInfo.Column("roleHomeworkId", "TEXT", false, 0));
        _columnsMineSubjectiveQuestionEntity.put("homeWorkEntity", new TableInfo.Column("homeWorkEntity", "TEXT", false, 0));
        _columnsMineSubjectiveQuestionEntity.put("spare1", new TableInfo.Column("spare1", "TEXT", false, 0));
        _columnsMineSubjectiveQuestionEntity.put("spare2", new TableInfo.Column("spare2", "TEXT", false, 0));
        _columnsMineSubjectiveQuestionEntity.put("spare3", new TableInfo.Column("spare3", "TEXT", false, 0));
        _columnsMineSubjectiveQuestionEntity.put("questionId", new TableInfo.Column("questionId", "TEXT", false, 0));
        _columnsMineSubjectiveQuestionEntity.put("ztTime", new TableInfo.Column("ztTime", "TEXT", false, 0));
        _columnsMineSubjectiveQuestionEntity.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMineSubjectiveQuestionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMineSubjectiveQuestionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMineSubjectiveQuestionEntity = new TableInfo("MineSubjectiveQuestionEntity", _columnsMineSubjectiveQuestionEntity, _foreignKeysMineSubjectiveQuestionEntity, _indicesMineSubjectiveQuestionEntity);
        final TableInfo _existingMineSubjectiveQuestionEntity = TableInfo.read(_db, "MineSubjectiveQuestionEntity");
        // After a migration, any difference between the expected table and the table on disk, such
        // as an absent column or a changed type, throws here.
        if (! _infoMineSubjectiveQuestionEntity.equals(_existingMineSubjectiveQuestionEntity)) {
          throw new IllegalStateException("Migration didn't properly handle MineSubjectiveQuestionEntity(com.pelrolio.minecomponent.database.MineSubjectiveQuestionEntity).\n"
                  + " Expected:\n" + _infoMineSubjectiveQuestionEntity + "\n"
                  + " Found:\n" + _existingMineSubjectiveQuestionEntity);
        }
      }
    }, "b093f37ee5dc0d2ccc46df57bfdedaa3", "bffa58ed5481bd91e79602b690c0fd2e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only this table is tracked, so observers hear only about writes to
    // MineSubjectiveQuestionEntity.
    return new InvalidationTracker(this, "MineSubjectiveQuestionEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deletes the rows inside a transaction. After the transaction ends, it forces a full WAL
    // checkpoint and runs VACUUM to shrink the file; VACUUM is skipped while an outer transaction
    // is still open, because SQLite cannot vacuum inside one.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MineSubjectiveQuestionEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SubjectivaQuestionDao getSubjectivaQuestionDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside synchronized stops two threads from each creating a DAO.
    if (_subjectivaQuestionDao != null) {
      return _subjectivaQuestionDao;
    } else {
      synchronized(this) {
        if(_subjectivaQuestionDao == null) {
          _subjectivaQuestionDao = new SubjectivaQuestionDao_Impl(this);
        }
        return _subjectivaQuestionDao;
      }
    }
  }
}
