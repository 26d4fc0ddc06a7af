/*
 * Carries out InformationDao against a RoomDatabase. The constructor prepares one insert adapter
 * and one update adapter, whose bind methods copy an entity's id and isShow into statement slots.
 * The write methods run those adapters inside a transaction. Both reads bind the id and map the
 * first cursor row into an InformationEntity, or give null when nothing matches. isShow is stored
 * as 1 or 0 and read back as true for any nonzero value. The live read wraps the same query in
 * ComputableLiveData, which reruns it whenever Room's invalidation tracker reports
 * information_table as changed.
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

import com.pelrolio.app.entity.informationentity.InformationEntity;

import java.util.Set;

/**
 * Room implementation of InformationDao over information_table, written in the form of the generated DAOs beside it.
 */
@SuppressWarnings("unchecked")
public final class InformationDao_Impl extends InformationDao {
  /**
   * The database that every statement, query and transaction in this class goes through.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInformationEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInformationEntity;

  public InformationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationEntity = new EntityInsertionAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an entity whose key matches an existing row overwrites that row rather
        // than aborting the insert.
        return "INSERT OR REPLACE INTO `information_table` (`id`,`isShow`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationEntity value) {
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.isShow() ? 1 : 0);
      }
    };
    this.__updateAdapterOfInformationEntity = new EntityDeletionOrUpdateAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE slot receives the same id as the SET slot, so a row is found by its current id
        // and that id is written back unchanged. An entity with no matching row changes nothing
        // and is not inserted.
        return "UPDATE OR ABORT `information_table` SET `id` = ?,`isShow` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.isShow() ? 1 : 0);
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public void insertInformation(InformationEntity... informationEntities) {
    // All entities of one call share a transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformationEntity.insert(informationEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInformationEntity(InformationEntity... informationEntities) {
    __db.beginTransaction();
    try {
      __updateAdapterOfInformationEntity.handleMultiple(informationEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InformationEntity getInformationEntity(String id) {
    final String _sql = "SELECT * FROM information_table WHERE id = ?";
    // Takes a pooled query with one argument slot. It is released in the finally block after the
    // cursor closes, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
        // Throws IllegalArgumentException if the result set lacks the column.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
        final InformationEntity _result;
        // Only the first row is read; with no matching row the result is null.
        if(_cursor.moveToFirst()) {
        _result = new InformationEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setShow(_cursor.getInt(_cursorIndexOfIsShow) != 0);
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
  public LiveData<InformationEntity> getInformationEntityLive(String id) {
    final String _sql = "SELECT * FROM information_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // compute runs on the database's query executor. Unlike the one-shot read, the statement is
    // kept so it can be rerun on each change, and it is released only when this object is
    // finalized.
    return new ComputableLiveData<InformationEntity>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected InformationEntity compute() {
        // The observer is created and registered only once, on the first compute. It is held
        // weakly, so the tracker does not keep this LiveData reachable. On any change to
        // information_table it calls invalidate, which reruns compute and posts the fresh row or
        // null.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("information_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
            final InformationEntity _result;
            if(_cursor.moveToFirst()) {
            _result = new InformationEntity();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setShow(_cursor.getInt(_cursorIndexOfIsShow) != 0);
            } else {
              _result = null;
            }
            return _result;
        } finally {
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
