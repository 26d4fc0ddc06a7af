/*
 * Carries out PracticeSubjectiveDao against a RoomDatabase, storing each entity as an id and a
 * dataJson string in practice_subjective_question. The constructor builds insert, delete and
 * update adapters whose bind methods map an entity's fields to statement slots. Each entity-taking
 * write hands its arguments to one adapter inside a transaction. The reads bind string ids, walk
 * the cursor and build a new entity per row. The id-array read and delete build an IN list with
 * one placeholder per id. Each pooled query is released in a finally block once its cursor is
 * closed.
 */
package com.pelrolio.app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import question.PracticeSubjectiveDbEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of PracticeSubjectiveDao over practice_subjective_question, written in the form of the generated DAOs beside it.
 */
@SuppressWarnings("unchecked")
public final class PracticeSubjectiveDao_Impl extends PracticeSubjectiveDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPracticeSubjectiveDbEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPracticeSubjectiveDbEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPracticeSubjectiveDbEntity;

  public PracticeSubjectiveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeSubjectiveDbEntity = new EntityInsertionAdapter<PracticeSubjectiveDbEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity whose key matches an existing row replaces that row.
        return "INSERT OR REPLACE INTO `practice_subjective_question` (`id`,`dataJson`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeSubjectiveDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // A null dataJson is stored as SQL NULL rather than passed to bindString.
        if (value.getDataJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataJson());
        }
      }
    };
    this.__deletionAdapterOfPracticeSubjectiveDbEntity = new EntityDeletionOrUpdateAdapter<PracticeSubjectiveDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the entity's dataJson plays no part in choosing the row to
        // delete.
        return "DELETE FROM `practice_subjective_question` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeSubjectiveDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPracticeSubjectiveDbEntity = new EntityDeletionOrUpdateAdapter<PracticeSubjectiveDbEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so rows are matched by id
        // and keep it. Entities with no matching row are skipped, not inserted.
        return "UPDATE OR ABORT `practice_subjective_question` SET `id` = ?,`dataJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeSubjectiveDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDataJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataJson());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public void insertSearches(PracticeSubjectiveDbEntity... searchHistoryEntities) {
    // One transaction covers the whole varargs call, so a failing insert rolls back the earlier
    // inserts of that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPracticeSubjectiveDbEntity.insert(searchHistoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommodity(PracticeSubjectiveDbEntity... cartNum) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside this transaction; its count of
      // removed rows is not passed back to the caller.
      __deletionAdapterOfPracticeSubjectiveDbEntity.handleMultiple(cartNum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePracticeSubjectiveQuestionEntity(PracticeSubjectiveDbEntity... searchHistoryEntities) {
    __db.beginTransaction();
    try {
      // Each entity is updated in turn within the same transaction, and the count of affected rows
      // is discarded.
      __updateAdapterOfPracticeSubjectiveDbEntity.handleMultiple(searchHistoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PracticeSubjectiveDbEntity getPracticeQuestion(String id) {
    final String _sql = "SELECT * FROM practice_subjective_question WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // A null id binds NULL, and since NULL never compares equal in SQL, the query then matches
    // nothing and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfDataJson = _cursor.getColumnIndexOrThrow("dataJson");
        final PracticeSubjectiveDbEntity _result;
        // Reads just the first row, or gives null when none matched.
        if(_cursor.moveToFirst()) {
        _result = new PracticeSubjectiveDbEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDataJson(_cursor.getString(_cursorIndexOfDataJson));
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
  public List<PracticeSubjectiveDbEntity> getPracticeQuestionListLive() {
    final String _sql = "SELECT * FROM practice_subjective_question";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfDataJson = _cursor.getColumnIndexOrThrow("dataJson");
        // The list is sized from the cursor's row count, so an empty table yields an empty list
        // rather than null.
        final List<PracticeSubjectiveDbEntity> _result = new ArrayList<PracticeSubjectiveDbEntity>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row once. Rows come in
        // SQLite's order, as the query has no ORDER BY.
        while(_cursor.moveToNext()) {
          final PracticeSubjectiveDbEntity _item;
          _item = new PracticeSubjectiveDbEntity();
          _item.setId(_cursor.getString(_cursorIndexOfId));
          _item.setDataJson(_cursor.getString(_cursorIndexOfDataJson));
          _result.add(_item);
        }
        return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PracticeSubjectiveDbEntity> getPracticeByIds(String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built per call. For three ids, appendPlaceholders adds ?,?,? and the query
    // takes three arguments, bound at slots 1 to 3 in array order.
    _stringBuilder.append("SELECT * FROM practice_subjective_question WHERE id IN (");
    // ids must not be null, because its length is read here to size the placeholder list.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which matches no row inside IN.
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
      final int _cursorIndexOfDataJson = _cursor.getColumnIndexOrThrow("dataJson");
      // With no ORDER BY, results need not follow the order of ids, and an id given twice still
      // yields its row only once.
      final List<PracticeSubjectiveDbEntity> _result = new ArrayList<PracticeSubjectiveDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeSubjectiveDbEntity _item;
        _item = new PracticeSubjectiveDbEntity();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDataJson(_cursor.getString(_cursorIndexOfDataJson));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByIds(String[] ids) {
    // Built the same way as getPracticeByIds, with one placeholder per id in array order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM practice_subjective_question WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled afresh on each call rather than taken from a pool, and it is bound
    // before the transaction opens.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs inside a transaction, so it is rolled back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
