/*
 * Implements MediaHistoryDao on a RoomDatabase. The constructor prepares three statement adapters,
 * and each write method runs its adapter over the varargs inside one transaction. Each read builds
 * a RoomSQLiteQuery, binds arguments by 1-based position, runs it, and copies every cursor row
 * into a new MediaHistoryEntity. Booleans are stored as 1 or 0 and read back as nonzero. Cursors
 * and pooled statements are released in finally blocks, except for the live query, whose statement
 * is kept for repeated runs and released only when its holder is finalized. Deletes and updates
 * match rows on id, type and isOnLine together.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MediaHistoryDao_Impl extends MediaHistoryDao {
  /**
   * Every adapter and query runs through this database, so the DAO's transactions, query executor
   * and invalidation tracker are all the database's own.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMediaHistoryEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMediaHistoryEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMediaHistoryEntity;

  /**
   * All three adapters are built once here and reused for every call, each compiling its SQL from
   * createQuery and filling it through bind.
   */
  public MediaHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaHistoryEntity = new EntityInsertionAdapter<MediaHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts with the new one before inserting, so
        // inserting an existing entry overwrites all ten columns rather than failing.
        return "INSERT OR REPLACE INTO `media_history_table`(`id`,`type`,`isCheck`,`placeholder`,`completeLength`,`totalSize`,`name`,`url`,`isOnLine`,`creatTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions follow the column list in createQuery, so adding or reordering a column
      // means changing both the SQL and every index here.
      @Override
      public void bind(SupportSQLiteStatement stmt, MediaHistoryEntity value) {
        // Nullable strings must go through bindNull, because bindString does not take null; the
        // same pattern guards placeholder, name and url.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        final int _tmp;
        // SQLite has no boolean type, so true is written as 1 and false as 0; the readers below
        // turn any nonzero value back into true.
        _tmp = value.isCheck() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getPlaceholder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceholder());
        }
        stmt.bindLong(5, value.getCompleteLength());
        stmt.bindLong(6, value.getTotalSize());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isOnLine() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getCreatTime());
      }
    };
    // Deletion binds only id, type and isOnLine, so an entity with the same three values deletes
    // the stored row whatever its other fields hold.
    this.__deletionAdapterOfMediaHistoryEntity = new EntityDeletionOrUpdateAdapter<MediaHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `media_history_table` WHERE `id` = ? AND `type` = ? AND `isOnLine` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaHistoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        final int _tmp;
        _tmp = value.isOnLine() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // UPDATE OR ABORT makes a constraint failure throw, and because the call sits in a transaction
    // that is then never marked successful, the whole batch is rolled back.
    this.__updateAdapterOfMediaHistoryEntity = new EntityDeletionOrUpdateAdapter<MediaHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `media_history_table` SET `id` = ?,`type` = ?,`isCheck` = ?,`placeholder` = ?,`completeLength` = ?,`totalSize` = ?,`name` = ?,`url` = ?,`isOnLine` = ?,`creatTime` = ? WHERE `id` = ? AND `type` = ? AND `isOnLine` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaHistoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        final int _tmp;
        _tmp = value.isCheck() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getPlaceholder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceholder());
        }
        stmt.bindLong(5, value.getCompleteLength());
        stmt.bindLong(6, value.getTotalSize());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isOnLine() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getCreatTime());
        // Positions 11 to 13 feed the WHERE clause with the same id, type and flag written at 1, 2
        // and 9, so the key columns keep their values and only the other seven change.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
        stmt.bindLong(12, value.getType());
        final int _tmp_2;
        _tmp_2 = value.isOnLine() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
      }
    };
  }

  @Override
  public void insertSearches(MediaHistoryEntity... mediaHistoryEntities) {
    // Wrapping the batch in one transaction makes it all or nothing. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    // An empty varargs array writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaHistoryEntity.insert(mediaHistoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommodity(MediaHistoryEntity... mediaHistoryEntities) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity. Entities with no matching row are skipped
      // without error.
      __deletionAdapterOfMediaHistoryEntity.handleMultiple(mediaHistoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMediaHistoryEntity(MediaHistoryEntity... mediaHistoryEntities) {
    __db.beginTransaction();
    try {
      // The same all-or-nothing rule holds here. An entity whose key matches no row changes
      // nothing.
      __updateAdapterOfMediaHistoryEntity.handleMultiple(mediaHistoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MediaHistoryEntity getMediaHistoryEntity(String id, int type, boolean isOnLine) {
    // The statement is fetched from Room's pool with room for exactly three arguments, and it must
    // go back through release in the finally block.
    final String _sql = "SELECT * FROM media_history_table WHERE id LIKE ? AND type LIKE ? AND isOnLine LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    final int _tmp;
    _tmp = isOnLine ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The query runs on the calling thread and blocks it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop or row read.
      // getColumnIndexOrThrow throws if the table lacks a column, rather than reading the wrong
      // one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsCheck = _cursor.getColumnIndexOrThrow("isCheck");
      final int _cursorIndexOfPlaceholder = _cursor.getColumnIndexOrThrow("placeholder");
      final int _cursorIndexOfCompleteLength = _cursor.getColumnIndexOrThrow("completeLength");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIsOnLine = _cursor.getColumnIndexOrThrow("isOnLine");
      final int _cursorIndexOfCreatTime = _cursor.getColumnIndexOrThrow("creatTime");
      final MediaHistoryEntity _result;
      // Only the first row is read. LIMIT 1 makes it the only one, and an empty result leaves
      // _result null.
      if(_cursor.moveToFirst()) {
        _result = new MediaHistoryEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
        _result.setCheck(_tmp_1 != 0);
        _result.setPlaceholder(_cursor.getString(_cursorIndexOfPlaceholder));
        _result.setCompleteLength(_cursor.getInt(_cursorIndexOfCompleteLength));
        _result.setTotalSize(_cursor.getInt(_cursorIndexOfTotalSize));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnLine);
        _result.setOnLine(_tmp_2 != 0);
        // creatTime, completeLength and totalSize are read with getInt although the adapters bind
        // them with bindLong.
        _result.setCreatTime(_cursor.getInt(_cursorIndexOfCreatTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement returns it to the pool. It comes after the cursor is closed so the
      // pooled object is not reused while rows are still being read.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MediaHistoryEntity>> getMediaHistoryListLive() {
    final String _sql = "SELECT * FROM media_history_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor, off the main thread. It
    // reruns compute whenever invalidate is called.
    return new ComputableLiveData<List<MediaHistoryEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MediaHistoryEntity> compute() {
        // The observer is created on the first run only, so later recomputations do not register
        // duplicates. Any change to media_history_table calls invalidate, which schedules a fresh
        // query and pushes the new list to observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("media_history_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // A weak observer is tracked only while this ComputableLiveData can still be reached. It
          // is dropped by the tracker once the LiveData is garbage-collected, and no explicit
          // removal is needed.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The statement is reused on every run, so only the cursor is closed in this finally
        // block. With no ORDER BY, SQLite decides the row order.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIsCheck = _cursor.getColumnIndexOrThrow("isCheck");
          final int _cursorIndexOfPlaceholder = _cursor.getColumnIndexOrThrow("placeholder");
          final int _cursorIndexOfCompleteLength = _cursor.getColumnIndexOrThrow("completeLength");
          final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfIsOnLine = _cursor.getColumnIndexOrThrow("isOnLine");
          final int _cursorIndexOfCreatTime = _cursor.getColumnIndexOrThrow("creatTime");
          // The list is presized to the cursor's row count. Each moveToNext then fills one new
          // entity, and an empty table yields an empty list, not null.
          final List<MediaHistoryEntity> _result = new ArrayList<MediaHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaHistoryEntity _item;
            _item = new MediaHistoryEntity();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
            _item.setCheck(_tmp != 0);
            _item.setPlaceholder(_cursor.getString(_cursorIndexOfPlaceholder));
            _item.setCompleteLength(_cursor.getInt(_cursorIndexOfCompleteLength));
            _item.setTotalSize(_cursor.getInt(_cursorIndexOfTotalSize));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnLine);
            _item.setOnLine(_tmp_1 != 0);
            _item.setCreatTime(_cursor.getInt(_cursorIndexOfCreatTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this object is finalized, because every
      // recomputation reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<MediaHistoryEntity> getMediaHistoryList(int startPosition, int endPosition,
      boolean isOnLine) {
    // Binding fills the WHERE flag first, then offset and count. For example, isOnLine true, 0 and
    // 20 returns up to 20 online rows, newest creatTime first.
    final String _sql = "SELECT * FROM media_history_table WHERE isOnLine LIKE ? ORDER BY creatTime DESC LIMIT ? , ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isOnLine ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startPosition);
    _argIndex = 3;
    // endPosition is used as a row count, not as an end index. A negative value is read by SQLite
    // as no upper limit.
    _statement.bindLong(_argIndex, endPosition);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsCheck = _cursor.getColumnIndexOrThrow("isCheck");
      final int _cursorIndexOfPlaceholder = _cursor.getColumnIndexOrThrow("placeholder");
      final int _cursorIndexOfCompleteLength = _cursor.getColumnIndexOrThrow("completeLength");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIsOnLine = _cursor.getColumnIndexOrThrow("isOnLine");
      final int _cursorIndexOfCreatTime = _cursor.getColumnIndexOrThrow("creatTime");
      final List<MediaHistoryEntity> _result = new ArrayList<MediaHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaHistoryEntity _item;
        _item = new MediaHistoryEntity();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
        _item.setCheck(_tmp_1 != 0);
        _item.setPlaceholder(_cursor.getString(_cursorIndexOfPlaceholder));
        _item.setCompleteLength(_cursor.getInt(_cursorIndexOfCompleteLength));
        _item.setTotalSize(_cursor.getInt(_cursorIndexOfTotalSize));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnLine);
        _item.setOnLine(_tmp_2 != 0);
        _item.setCreatTime(_cursor.getInt(_cursorIndexOfCreatTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaHistoryEntity> getAllMediaHistoryList(int startPosition, int endPosition) {
    // This works like getMediaHistoryList without the online filter, so offset 0 and count 5
    // return the five newest rows of either kind.
    final String _sql = "SELECT * FROM media_history_table ORDER BY creatTime DESC LIMIT ? , ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startPosition);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endPosition);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsCheck = _cursor.getColumnIndexOrThrow("isCheck");
      final int _cursorIndexOfPlaceholder = _cursor.getColumnIndexOrThrow("placeholder");
      final int _cursorIndexOfCompleteLength = _cursor.getColumnIndexOrThrow("completeLength");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIsOnLine = _cursor.getColumnIndexOrThrow("isOnLine");
      final int _cursorIndexOfCreatTime = _cursor.getColumnIndexOrThrow("creatTime");
      final List<MediaHistoryEntity> _result = new ArrayList<MediaHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaHistoryEntity _item;
        _item = new MediaHistoryEntity();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
        _item.setCheck(_tmp != 0);
        _item.setPlaceholder(_cursor.getString(_cursorIndexOfPlaceholder));
        _item.setCompleteLength(_cursor.getInt(_cursorIndexOfCompleteLength));
        _item.setTotalSize(_cursor.getInt(_cursorIndexOfTotalSize));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnLine);
        _item.setOnLine(_tmp_1 != 0);
        _item.setCreatTime(_cursor.getInt(_cursorIndexOfCreatTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaHistoryEntity> getMediaListByIds(String[] ids, int type, boolean isOnLine) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM media_history_table WHERE id IN (");
    // A null ids array throws NullPointerException here, before any statement is acquired.
    final int _inputSize = ids.length;
    // One ? is written per id, so three ids produce "(?,?,?)". An empty array produces "()", which
    // SQLite accepts and matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isOnLine LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type LIKE ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The argument count is the ids plus the two trailing filters. For three ids that is 5, with
    // the ids at 1 to 3.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound in array order. Null entries are bound as NULL, which IN never matches.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The flag goes right after the last id and the type after it, matching the SQL order. With
    // three ids, isOnLine binds at 4 and type at 5.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = isOnLine ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, type);
    // Rows come back in whatever order SQLite chooses, not the order of ids. Duplicate ids do not
    // duplicate rows.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsCheck = _cursor.getColumnIndexOrThrow("isCheck");
      final int _cursorIndexOfPlaceholder = _cursor.getColumnIndexOrThrow("placeholder");
      final int _cursorIndexOfCompleteLength = _cursor.getColumnIndexOrThrow("completeLength");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIsOnLine = _cursor.getColumnIndexOrThrow("isOnLine");
      final int _cursorIndexOfCreatTime = _cursor.getColumnIndexOrThrow("creatTime");
      final List<MediaHistoryEntity> _result = new ArrayList<MediaHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaHistoryEntity _item_1;
        _item_1 = new MediaHistoryEntity();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setType(_cursor.getInt(_cursorIndexOfType));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
        _item_1.setCheck(_tmp_1 != 0);
        _item_1.setPlaceholder(_cursor.getString(_cursorIndexOfPlaceholder));
        _item_1.setCompleteLength(_cursor.getInt(_cursorIndexOfCompleteLength));
        _item_1.setTotalSize(_cursor.getInt(_cursorIndexOfTotalSize));
        _item_1.setName(_cursor.getString(_cursorIndexOfName));
        _item_1.setUrl(_cursor.getString(_cursorIndexOfUrl));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnLine);
        _item_1.setOnLine(_tmp_2 != 0);
        _item_1.setCreatTime(_cursor.getInt(_cursorIndexOfCreatTime));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
