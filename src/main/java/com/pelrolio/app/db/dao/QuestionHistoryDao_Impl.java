/*
 * Carries out QuestionHistoryDao against a RoomDatabase. The insert goes through an adapter that
 * binds userId, id and classId in that order. The two deletes reuse SharedSQLiteStatement objects,
 * which are acquired, bound, run in a transaction and released on each call. The lookups bind
 * their string arguments to a pooled query and read the first cursor row into a new
 * QuestionHistoryEntity, giving null when nothing matches. Any null argument is bound as SQL NULL.
 */
package com.pelrolio.app.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrolio.app.db.QuestionHistoryEntity;


/**
 * Room implementation of QuestionHistoryDao over question_history, written in the form of the generated DAOs beside it.
 */
@SuppressWarnings("unchecked")
public final class QuestionHistoryDao_Impl extends QuestionHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfQuestionHistoryEntity;

  /**
   * Compiled delete for the user-and-id form. acquire hands out the shared compiled statement, and
   * each acquire must be followed by a release so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

  /**
   * Compiled delete for the form that also matches classId; it follows the same acquire and
   * release rule.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecord_1;

  public QuestionHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionHistoryEntity = new EntityInsertionAdapter<QuestionHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `question_history` (`userId`,`id`,`classId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionHistoryEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassId());
        }
      }
    };
    this.__preparedStmtOfDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM question_history WHERE userId = ? AND id = ?";
      }
    };
    this.__preparedStmtOfDeleteRecord_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM question_history WHERE userId = ? AND id = ? AND classId = ?";
      }
    };
  }

  @Override
  public void insertQuestionHistoryEntity(QuestionHistoryEntity entity) {
    __db.beginTransaction();
    try {
      // Runs in a transaction, so an insert that throws leaves nothing behind.
      __insertionAdapterOfQuestionHistoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public QuestionHistoryEntity getQuestionHistoryEntity(String userId, String id) {
    // classId is not in the filter, so when several classIds exist for this user and id, LIMIT 1
    // picks one of them. Which one is not fixed, as there is no ORDER BY.
    final String _sql = "SELECT * FROM question_history WHERE userId = ? AND id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex;
    _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Slot numbers follow the order of the ? marks in the SQL: userId first, then id.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
        final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
        final QuestionHistoryEntity _result;
        if(_cursor.moveToFirst()) {
        _result = new QuestionHistoryEntity();
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setClassId(_cursor.getString(_cursorIndexOfClassId));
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
  public QuestionHistoryEntity getQuestionHistoryEntity(String userId, String id, String classId) {
    final String _sql = "SELECT * FROM question_history WHERE userId = ? AND id = ? AND classId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex;
    _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 3;
    // A null classId binds NULL. Since classId = NULL is never true in SQL, the lookup then
    // returns null even when a row with a null classId exists.
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
        final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
        final QuestionHistoryEntity _result;
        if(_cursor.moveToFirst()) {
        _result = new QuestionHistoryEntity();
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setClassId(_cursor.getString(_cursorIndexOfClassId));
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
  public void deleteRecord(String userId, String id) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecord.acquire();
    __db.beginTransaction();
    try {
      int _argIndex;
    _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
      // Removes every row for this user and id, whatever its classId. For user u and question q
      // with classIds a and b, both rows go.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecord.release(_stmt);
    }
  }

  @Override
  public void deleteRecord(String userId, String id, String classId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecord_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex;
    _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    if (classId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, classId);
    }
      // Removes only the rows whose classId also matches; a null classId binds NULL and so matches
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecord_1.release(_stmt);
    }
  }
}
