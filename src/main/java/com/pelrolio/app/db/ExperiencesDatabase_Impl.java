/*
 * Carries out the ExperiencesDatabase schema for Room. It creates and drops experiences_table and
 * validates an existing table against the expected columns. It also registers that table for
 * change tracking and lazily creates the DAO. Room calls createOpenHelper when the database is
 * built. The RoomOpenHelper made there drives the create, open and validation callbacks below,
 * using the two hash strings to judge whether an existing file matches this schema. clearAllTables
 * and getExperiencesDao both work through the database that helper opens.
 */
package com.pelrolio.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrolio.app.db.dao.ExperiencesDao;
import com.pelrolio.app.db.dao.ExperiencesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExperiencesDatabase_Impl extends ExperiencesDatabase {
  // Created on first call to getExperiencesDao; volatile for its double-checked lock.
  private volatile ExperiencesDao _experiencesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version must match the version on ExperiencesDatabase's @Database annotation,
    // currently 1.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Same layout as the action-info table: a TEXT primary key id plus NOT NULL integer flags
        // isBrowse and isZan, so a row cannot omit either flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `experiences_table` (`id` TEXT NOT NULL, `isBrowse` INTEGER NOT NULL, `isZan` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Creates the bookkeeping table whose single row, id 42, records the schema identity hash.
        // INSERT OR REPLACE keeps it to one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ccfe4976a831297d79fe84ae5f48e02e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; the bookkeeping table remains.
        _db.execSQL("DROP TABLE IF EXISTS `experiences_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Builder-registered callbacks; the list can be null when none were supplied, so it is
        // checked first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection and starts invalidation tracking on it before running user
        // callbacks, so those callbacks find the database ready.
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
        // Expected columns: id is TEXT, not null, primary-key position 1. isBrowse and isZan are
        // INTEGER, not null, position 0 (not in the key). There are no foreign keys and no
        // indices.
        final HashMap<String, TableInfo.Column> _columnsExperiencesTable = new HashMap<String, TableInfo.Column>(3);
        _columnsExperiencesTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsExperiencesTable.put("isBrowse", new TableInfo.Column("isBrowse", "INTEGER", true, 0));
        _columnsExperiencesTable.put("isZan", new TableInfo.Column("isZan", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExperiencesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExperiencesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExperiencesTable = new TableInfo("experiences_table", _columnsExperiencesTable, _foreignKeysExperiencesTable, _indicesExperiencesTable);
        final TableInfo _existingExperiencesTable = TableInfo.read(_db, "experiences_table");
        // A mismatch, for example isBrowse stored as TEXT, aborts the open and lists the expected
        // and found shapes.
        if (!_infoExperiencesTable.equals(_existingExperiencesTable)) {
          throw new IllegalStateException("Migration didn't properly handle experiences_table(com.pelrolio.app.entity.experiences.ExperienceEntity).\n"
                  + " Expected:\n" + _infoExperiencesTable + "\n"
                  + " Found:\n" + _existingExperiencesTable);
        }
      }
    }, "ccfe4976a831297d79fe84ae5f48e02e", "011edce0f7d8d0cda5ce68d3365f3813");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks experiences_table only, so observers hear about writes to that table.
    return new InvalidationTracker(this, "experiences_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `experiences_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint sits in finally, so it runs even after a failed delete and flushes the
      // write-ahead log before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When the caller is already inside a transaction, VACUUM is skipped because SQLite does not
      // allow it there.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ExperiencesDao getExperiencesDao() {
    // Returns without locking once the DAO is built; the synchronized re-check stops two first
    // callers from creating two DAOs.
    if (_experiencesDao != null) {
      return _experiencesDao;
    } else {
      synchronized(this) {
        if(_experiencesDao == null) {
          _experiencesDao = new ExperiencesDao_Impl(this);
        }
        return _experiencesDao;
      }
    }
  }
}
