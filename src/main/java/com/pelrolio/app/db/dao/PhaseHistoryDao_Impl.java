/*
 * Maps PhaseHistoryEntity objects to rows of phase_history_table and back. The constructor builds
 * one insert, one delete and one update adapter on the shared RoomDatabase. The write methods run
 * a whole varargs batch through an adapter inside one transaction, so a failure keeps none of it.
 * Both reads bind their ids and map all thirteen columns onto a fresh entity. They then close the
 * cursor and release the pooled statement in finally, whether or not the query succeeds.
 */
package com.pelrolio.app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrolio.app.entity.mediahistoryentity.PhaseHistoryEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PhaseHistoryDao_Impl extends PhaseHistoryDao {
  /**
   * Shared by all three adapters and both queries for statements, transactions and cursors.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPhaseHistoryEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPhaseHistoryEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPhaseHistoryEntity;

  public PhaseHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhaseHistoryEntity = new EntityInsertionAdapter<PhaseHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders match the thirteen listed columns in order, and bind below must
        // fill each one by the same index. OR REPLACE deletes a row that clashes on a unique key
        // before writing the new one.
        return "INSERT OR REPLACE INTO `phase_history_table`(`id`,`videoId`,`playType`,`zhangName`,`mediaName`,`completeLength`,`totalSize`,`createTime`,`spare1`,`spare2`,`spare3`,`spare4`,`spare5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhaseHistoryEntity value) {
        // Each nullable string is bound as SQL NULL when absent, since bindString does not take
        // null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        if (value.getPlayType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayType());
        }
        if (value.getZhangName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZhangName());
        }
        if (value.getMediaName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaName());
        }
        // completeLength, totalSize and createTime fill placeholders 6, 7 and 8 with bindLong and
        // have no null branch, so they are always stored as integers.
        stmt.bindLong(6, value.getCompleteLength());
        stmt.bindLong(7, value.getTotalSize());
        stmt.bindLong(8, value.getCreateTime());
        if (value.getSpare1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpare1());
        }
        if (value.getSpare2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSpare2());
        }
        if (value.getSpare3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpare3());
        }
        if (value.getSpare4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSpare4());
        }
        if (value.getSpare5() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSpare5());
        }
      }
    };
    this.__deletionAdapterOfPhaseHistoryEntity = new EntityDeletionOrUpdateAdapter<PhaseHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a delete matches on id alone; the other fields of the passed
        // entity need not match the stored row.
        return "DELETE FROM `phase_history_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhaseHistoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPhaseHistoryEntity = new EntityDeletionOrUpdateAdapter<PhaseHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen placeholders. The first thirteen set every column and the fourteenth
        // is the WHERE id; both id slots take the same value, so an update never moves a row to
        // another id. OR ABORT throws on a constraint failure, which rolls back the batch.
        return "UPDATE OR ABORT `phase_history_table` SET `id` = ?,`videoId` = ?,`playType` = ?,`zhangName` = ?,`mediaName` = ?,`completeLength` = ?,`totalSize` = ?,`createTime` = ?,`spare1` = ?,`spare2` = ?,`spare3` = ?,`spare4` = ?,`spare5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhaseHistoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        if (value.getPlayType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayType());
        }
        if (value.getZhangName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZhangName());
        }
        if (value.getMediaName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaName());
        }
        stmt.bindLong(6, value.getCompleteLength());
        stmt.bindLong(7, value.getTotalSize());
        stmt.bindLong(8, value.getCreateTime());
        if (value.getSpare1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpare1());
        }
        if (value.getSpare2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSpare2());
        }
        if (value.getSpare3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpare3());
        }
        if (value.getSpare4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSpare4());
        }
        if (value.getSpare5() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSpare5());
        }
        // A null id here makes the WHERE clause match nothing, so that entity changes no row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(PhaseHistoryEntity... phaseHistoryEntities) {
    // Inserts each entity in array order within one transaction; an exception skips
    // setTransactionSuccessful, so endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhaseHistoryEntity.insert(phaseHistoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PhaseHistoryEntity... phaseHistoryEntities) {
    __db.beginTransaction();
    try {
      // The changed-row count from handleMultiple is discarded, so callers cannot tell whether any
      // row matched.
      __deletionAdapterOfPhaseHistoryEntity.handleMultiple(phaseHistoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PhaseHistoryEntity... phaseHistoryEntities) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPhaseHistoryEntity.handleMultiple(phaseHistoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PhaseHistoryEntity getPhaseHistoryEntity(String id) {
    // Matches id exactly. The result is null if nothing matches or id is null.
    final String _sql = "SELECT * FROM phase_history_table WHERE id = ?";
    // Acquired from Room's pool for one argument and released in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name, so column order in the table does not matter. A
      // missing column throws here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
      final int _cursorIndexOfPlayType = _cursor.getColumnIndexOrThrow("playType");
      final int _cursorIndexOfZhangName = _cursor.getColumnIndexOrThrow("zhangName");
      final int _cursorIndexOfMediaName = _cursor.getColumnIndexOrThrow("mediaName");
      final int _cursorIndexOfCompleteLength = _cursor.getColumnIndexOrThrow("completeLength");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfSpare1 = _cursor.getColumnIndexOrThrow("spare1");
      final int _cursorIndexOfSpare2 = _cursor.getColumnIndexOrThrow("spare2");
      final int _cursorIndexOfSpare3 = _cursor.getColumnIndexOrThrow("spare3");
      final int _cursorIndexOfSpare4 = _cursor.getColumnIndexOrThrow("spare4");
      final int _cursorIndexOfSpare5 = _cursor.getColumnIndexOrThrow("spare5");
      final PhaseHistoryEntity _result;
      // Only the first matching row is mapped; any others are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PhaseHistoryEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setVideoId(_cursor.getString(_cursorIndexOfVideoId));
        _result.setPlayType(_cursor.getString(_cursorIndexOfPlayType));
        _result.setZhangName(_cursor.getString(_cursorIndexOfZhangName));
        _result.setMediaName(_cursor.getString(_cursorIndexOfMediaName));
        // completeLength and totalSize are read with getInt, createTime with getLong, and the rest
        // as strings that may be null.
        _result.setCompleteLength(_cursor.getInt(_cursorIndexOfCompleteLength));
        _result.setTotalSize(_cursor.getInt(_cursorIndexOfTotalSize));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setSpare1(_cursor.getString(_cursorIndexOfSpare1));
        _result.setSpare2(_cursor.getString(_cursorIndexOfSpare2));
        _result.setSpare3(_cursor.getString(_cursorIndexOfSpare3));
        _result.setSpare4(_cursor.getString(_cursorIndexOfSpare4));
        _result.setSpare5(_cursor.getString(_cursorIndexOfSpare5));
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
  public List<PhaseHistoryEntity> getPhaseListByIds(String[] ids) {
    // The SQL is built on each call because the number of placeholders depends on ids. For
    // example, three ids give "SELECT * FROM phase_history_table WHERE id IN (?,?,?)" with
    // arguments bound at 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM phase_history_table WHERE id IN (");
    // A null ids array throws here, before any query runs.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled statement is sized to exactly ids.length arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Elements are bound in array order. A null element is bound as NULL and never matches a row,
    // and a duplicate id still yields that row only once.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
      final int _cursorIndexOfPlayType = _cursor.getColumnIndexOrThrow("playType");
      final int _cursorIndexOfZhangName = _cursor.getColumnIndexOrThrow("zhangName");
      final int _cursorIndexOfMediaName = _cursor.getColumnIndexOrThrow("mediaName");
      final int _cursorIndexOfCompleteLength = _cursor.getColumnIndexOrThrow("completeLength");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfSpare1 = _cursor.getColumnIndexOrThrow("spare1");
      final int _cursorIndexOfSpare2 = _cursor.getColumnIndexOrThrow("spare2");
      final int _cursorIndexOfSpare3 = _cursor.getColumnIndexOrThrow("spare3");
      final int _cursorIndexOfSpare4 = _cursor.getColumnIndexOrThrow("spare4");
      final int _cursorIndexOfSpare5 = _cursor.getColumnIndexOrThrow("spare5");
      // Presized to the row count; with no matches the result is an empty list, never null. Rows
      // follow whatever order SQLite returns, since the query has no ORDER BY.
      final List<PhaseHistoryEntity> _result = new ArrayList<PhaseHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhaseHistoryEntity _item_1;
        _item_1 = new PhaseHistoryEntity();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        _item_1.setVideoId(_cursor.getString(_cursorIndexOfVideoId));
        _item_1.setPlayType(_cursor.getString(_cursorIndexOfPlayType));
        _item_1.setZhangName(_cursor.getString(_cursorIndexOfZhangName));
        _item_1.setMediaName(_cursor.getString(_cursorIndexOfMediaName));
        _item_1.setCompleteLength(_cursor.getInt(_cursorIndexOfCompleteLength));
        _item_1.setTotalSize(_cursor.getInt(_cursorIndexOfTotalSize));
        _item_1.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item_1.setSpare1(_cursor.getString(_cursorIndexOfSpare1));
        _item_1.setSpare2(_cursor.getString(_cursorIndexOfSpare2));
        _item_1.setSpare3(_cursor.getString(_cursorIndexOfSpare3));
        _item_1.setSpare4(_cursor.getString(_cursorIndexOfSpare4));
        _item_1.setSpare5(_cursor.getString(_cursorIndexOfSpare5));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so the statement is
      // reused only once its result is no longer read.
      _cursor.close();
      _statement.release();
    }
  }
}
