/*
 * Implements ExperiencesDao over experiences_table. An insertion adapter and an update adapter are
 * prepared once in the constructor and reused for every write, and each write runs in its own
 * transaction. The one-off lookup maps the first cursor row and releases its statement. The live
 * lookup keeps its statement and re-runs the query on Room's query executor whenever the
 * invalidation tracker reports a change to the table.
 */
package com.pelrolio.app.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrolio.app.entity.experiences.ExperienceEntity;

import java.util.Set;

/**
 * Room implementation of ExperiencesDao over experiences_table, written in the form of the generated DAOs beside it.
 */
@SuppressWarnings("unchecked")
public final class ExperiencesDao_Impl extends ExperiencesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfExperienceEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfExperienceEntity;

  public ExperiencesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExperienceEntity = new EntityInsertionAdapter<ExperienceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `experiences_table` (`id`,`isBrowse`,`isZan`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperienceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Booleans are stored as 1 or 0, and the lookups read any non-zero value back as true.
        stmt.bindLong(2, value.isBrowse() ? 1 : 0);
        stmt.bindLong(3, value.isZan() ? 1 : 0);
      }
    };
    this.__updateAdapterOfExperienceEntity = new EntityDeletionOrUpdateAdapter<ExperienceEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation rolls back the statement and throws. An id with no
        // stored row updates nothing and raises no error.
        return "UPDATE OR ABORT `experiences_table` SET `id` = ?,`isBrowse` = ?,`isZan` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperienceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.isBrowse() ? 1 : 0);
        stmt.bindLong(3, value.isZan() ? 1 : 0);
        // The id is bound twice, once as the new value and once in the WHERE clause, so the row is
        // matched and rewritten under the same id.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insertExperiences(ExperienceEntity... experienceEntities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfExperienceEntity.insert(experienceEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExperienceEntity(ExperienceEntity... experienceEntities) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the prepared statement once per entity inside this transaction.
      __updateAdapterOfExperienceEntity.handleMultiple(experienceEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ExperienceEntity getExperienceEntity(String id) {
    final String _sql = "SELECT * FROM experiences_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // A null id binds SQL NULL, which matches no row, so the lookup returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfIsBrowse = _cursor.getColumnIndexOrThrow("isBrowse");
        final int _cursorIndexOfIsZan = _cursor.getColumnIndexOrThrow("isZan");
        final ExperienceEntity _result;
        if(_cursor.moveToFirst()) {
        _result = new ExperienceEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setBrowse(_cursor.getInt(_cursorIndexOfIsBrowse) != 0);
        _result.setZan(_cursor.getInt(_cursorIndexOfIsZan) != 0);
        } else {
          _result = null;
        }
        return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ExperienceEntity> getExperienceEntityLive(String id) {
    final String _sql = "SELECT * FROM experiences_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // ComputableLiveData runs compute off the main thread on the query executor: first when the
    // LiveData becomes active, and again after each invalidate.
    return new ComputableLiveData<ExperienceEntity>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ExperienceEntity compute() {
        // The observer is registered on the first compute only. It is held weakly, so the tracker
        // lets it go once this LiveData is no longer referenced.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("experiences_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to experiences_table, not only to this id, triggers a re-query.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsBrowse = _cursor.getColumnIndexOrThrow("isBrowse");
            final int _cursorIndexOfIsZan = _cursor.getColumnIndexOrThrow("isZan");
            final ExperienceEntity _result;
            if(_cursor.moveToFirst()) {
            _result = new ExperienceEntity();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setBrowse(_cursor.getInt(_cursorIndexOfIsBrowse) != 0);
            _result.setZan(_cursor.getInt(_cursorIndexOfIsZan) != 0);
            } else {
              _result = null;
            }
            return _result;
        } finally {
          // Only the cursor is closed here. The statement is reused by each recompute and released
          // in finalize when this object is collected.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
