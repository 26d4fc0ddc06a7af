/*
 * Stores and reads playback positions in media_replay_table, where each row pairs a string id with
 * a long playPosition. The constructor builds three statement adapters once on the same
 * RoomDatabase, and the insert, delete and update methods reuse them. Each of those methods wraps
 * its whole batch in one transaction. Reads either fetch one row by id or return LiveData that
 * re-queries the whole table whenever the invalidation tracker reports a change to it.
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

import com.pelrolio.app.entity.live.ReplayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MediaRePlayDao_Impl extends MediaRePlayDao {
  /**
   * Shared by every adapter and query; it supplies transactions, cursors, the query executor and
   * the invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfReplayEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReplayEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReplayEntity;

  public MediaRePlayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReplayEntity = new EntityInsertionAdapter<ReplayEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that breaks a uniqueness constraint and writes the new one in
        // its place, so saving a position for an existing entry overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `media_replay_table`(`id`,`playPosition`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReplayEntity value) {
        // Placeholder indexes start at 1 and follow the column order in the SQL. A null id is
        // bound as SQL NULL because bindString does not take null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getPlayPosition());
      }
    };
    this.__deletionAdapterOfReplayEntity = new EntityDeletionOrUpdateAdapter<ReplayEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `media_replay_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReplayEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfReplayEntity = new EntityDeletionOrUpdateAdapter<ReplayEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once to SET and once to WHERE, so the row is found by its current
        // id and keeps it. With OR ABORT a constraint failure throws, which skips
        // setTransactionSuccessful and rolls back the whole batch.
        return "UPDATE OR ABORT `media_replay_table` SET `id` = ?,`playPosition` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReplayEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getPlayPosition());
        // Placeholder 3 is the WHERE id; a null id here matches no row, since id = NULL is never
        // true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public void insertSearches(ReplayEntity... replayEntities) {
    // Each entity is bound and executed in turn inside one transaction. If any of them throws,
    // endTransaction runs without the success mark and none of the batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReplayEntity.insert(replayEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommodity(ReplayEntity... replayEntities) {
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed, which is dropped here; entities whose
      // id matches no row are skipped without error.
      __deletionAdapterOfReplayEntity.handleMultiple(replayEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMediaReplayEntity(ReplayEntity... replayEntities) {
    __db.beginTransaction();
    try {
      __updateAdapterOfReplayEntity.handleMultiple(replayEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ReplayEntity getReplayEntity(String id) {
    // Matches id exactly. The result is null when nothing matches or id is null.
    final String _sql = "SELECT * FROM media_replay_table WHERE id = ?";
    // The statement comes from Room's shared pool sized for one argument and must go back through
    // release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, and this throws if the result lacks either
      // column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlayPosition = _cursor.getColumnIndexOrThrow("playPosition");
      final ReplayEntity _result;
      // Only the first row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ReplayEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setPlayPosition(_cursor.getLong(_cursorIndexOfPlayPosition));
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
  public LiveData<List<ReplayEntity>> getMediaReplayListLive() {
    final String _sql = "SELECT * FROM media_replay_table";
    // Unlike the one-shot read, this statement is not released after each run. Every compute
    // reuses it, and it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ReplayEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ReplayEntity> compute() {
        // The observer is created on the first compute and added as a weak observer, so the
        // tracker does not keep this LiveData alive. Later table changes call invalidate, which
        // schedules compute again on the query executor.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("media_replay_table") {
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
          final int _cursorIndexOfPlayPosition = _cursor.getColumnIndexOrThrow("playPosition");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<ReplayEntity> _result = new ArrayList<ReplayEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReplayEntity _item;
            _item = new ReplayEntity();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setPlayPosition(_cursor.getLong(_cursorIndexOfPlayPosition));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when this object is collected, returning the shared statement to the pool.
        _statement.release();
      }
    }.getLiveData();
  }
}
