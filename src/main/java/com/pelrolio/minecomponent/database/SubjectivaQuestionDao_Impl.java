/*
 * Implements the question DAO on a RoomDatabase by binding arguments by position into SQLite
 * statements. Writes use cached statements: the constructor builds one insertion adapter and four
 * SharedSQLiteStatement holders. Each write method acquires its statement, binds values in the
 * order of the SQL placeholders, runs the statement inside a transaction and releases it in
 * finally. Reads build a pooled RoomSQLiteQuery per call and map the cursor to a result, closing
 * the cursor and releasing the query even when mapping throws. Null arguments are bound as SQL
 * NULL and are not rejected.
 */
package com.pelrolio.minecomponent.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubjectivaQuestionDao_Impl implements SubjectivaQuestionDao {
  // Every statement is compiled against this database, and every transaction is opened on it.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE; insertQuestion reuses this one compiled
  // statement on every call.
  private final EntityInsertionAdapter __insertionAdapterOfMineSubjectiveQuestionEntity;

  // Each of these four holders caches one compiled statement for its query. acquire hands the
  // statement out, and release must give it back after use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAnswer;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUseTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePageNum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQusetionInfo;

  public SubjectivaQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMineSubjectiveQuestionEntity = new EntityInsertionAdapter<MineSubjectiveQuestionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id. An
        // entity with id 0 gets a new row, while an entity with id 7 replaces any existing row 7.
        return "INSERT OR REPLACE INTO `MineSubjectiveQuestionEntity`(`id`,`userId`,`onlineLiveId`,`roleHomeworkId`,`homeWorkEntity`,`spare1`,`spare2`,`spare3`,`questionId`,`ztTime`,`userAnswer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MineSubjectiveQuestionEntity value) {
        // Bind indexes follow the column order of the INSERT above, so adding or moving a column
        // means renumbering every bind below.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getOnlineLiveId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOnlineLiveId());
        }
        if (value.getRoleHomeworkId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoleHomeworkId());
        }
        if (value.getHomeWorkEntity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHomeWorkEntity());
        }
        if (value.getSpare1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpare1());
        }
        if (value.getSpare2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpare2());
        }
        if (value.getSpare3() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpare3());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestionId());
        }
        // ztTime and userAnswer come from the embedded QusetionInfo, not from the entity itself;
        // when there is no QusetionInfo, both columns are written as NULL.
        final QusetionInfo _tmpQuestionInfo;
        _tmpQuestionInfo = value.getQuestionInfo();
        if (_tmpQuestionInfo != null) {
          if (_tmpQuestionInfo.getZtTime() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpQuestionInfo.getZtTime());
          }
          if (_tmpQuestionInfo.getUserAnswer() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpQuestionInfo.getUserAnswer());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfUpdateUserAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new value and placeholders 2 to 4 are the WHERE keys, so each
        // update method binds its last parameter first.
        final String _query = "UPDATE OR ABORT MineSubjectiveQuestionEntity SET userAnswer = ? WHERE userId= ? AND onlineLiveId = ? AND questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUseTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OR ABORT MineSubjectiveQuestionEntity SET ztTime = ? WHERE userId= ? AND onlineLiveId = ? AND questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePageNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OR ABORT MineSubjectiveQuestionEntity SET spare1 = ? WHERE userId= ? AND onlineLiveId = ? AND questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllQusetionInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MineSubjectiveQuestionEntity WHERE userId= ? AND onlineLiveId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertQuestion(MineSubjectiveQuestionEntity mineSubjectiveQuestionEntity) {
    // The row is committed only once setTransactionSuccessful is reached; if insert throws,
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMineSubjectiveQuestionEntity.insert(mineSubjectiveQuestionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserAnswer(String userId, String onlineLiveId, String questionId,
      String userAnswer) {
    // The statement is acquired before the transaction opens and released in finally after the
    // transaction ends, so the cached statement goes back even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAnswer.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (userAnswer == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userAnswer);
      }
      _argIndex = 2;
      // A null key binds NULL, and userId = NULL is never true in SQL, so the update then changes
      // no rows without raising an error.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _argIndex = 3;
      if (onlineLiveId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, onlineLiveId);
      }
      _argIndex = 4;
      if (questionId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, questionId);
      }
      // The affected-row count is discarded; an update that matches no row finishes quietly and
      // creates no row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserAnswer.release(_stmt);
    }
  }

  @Override
  public void updateUseTime(String userId, String onlineLiveId, String questionId, String ztTime) {
    // Follows the same acquire, bind, execute and release order as updateUserAnswer, here writing
    // ztTime.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUseTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (ztTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ztTime);
      }
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _argIndex = 3;
      if (onlineLiveId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, onlineLiveId);
      }
      _argIndex = 4;
      if (questionId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, questionId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUseTime.release(_stmt);
    }
  }

  @Override
  public void updatePageNum(String userId, String onlineLiveId, String questionId, String pageNum) {
    // Writes pageNum into spare1, the column that getQusetionPageNum reads.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageNum.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (pageNum == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pageNum);
      }
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _argIndex = 3;
      if (onlineLiveId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, onlineLiveId);
      }
      _argIndex = 4;
      if (questionId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, questionId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePageNum.release(_stmt);
    }
  }

  @Override
  public void deleteAllQusetionInfo(String userId, String onlineLiveId) {
    // Removes every row for the user and live pair whatever its questionId; if either argument is
    // null, nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQusetionInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _argIndex = 2;
      if (onlineLiveId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, onlineLiveId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllQusetionInfo.release(_stmt);
    }
  }

  @Override
  public QusetionInfo getQusetionInfo(String userId, String onlineLiveId, String questionId) {
    final String _sql = "SELECT userAnswer , ztTime FROM MineSubjectiveQuestionEntity where userId= ? AND onlineLiveId = ? AND questionId = ? ";
    // The 3 is the placeholder count of _sql and must match it; the query object comes from a pool
    // and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (onlineLiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, onlineLiveId);
    }
    _argIndex = 3;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the SELECT must keep both names; getColumnIndexOrThrow fails
      // at once if either is absent.
      final int _cursorIndexOfUserAnswer = _cursor.getColumnIndexOrThrow("userAnswer");
      final int _cursorIndexOfZtTime = _cursor.getColumnIndexOrThrow("ztTime");
      final QusetionInfo _result;
      // Only the first matching row is mapped. If several rows share these keys, the one returned
      // depends on SQLite's scan order, since there is no ORDER BY. If no row matches, the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new QusetionInfo();
        _result.setUserAnswer(_cursor.getString(_cursorIndexOfUserAnswer));
        _result.setZtTime(_cursor.getString(_cursorIndexOfZtTime));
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
  public List<String> getUserAnswer(String userId, String onlineLiveId) {
    final String _sql = "SELECT userAnswer  FROM MineSubjectiveQuestionEntity where userId= ? AND onlineLiveId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (onlineLiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, onlineLiveId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list in advance. Each row adds one entry in SQLite's scan order, and a
      // NULL userAnswer becomes a null element instead of being skipped.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getQusetionPageNum(String userId, String onlineLiveId, String questionId) {
    final String _sql = "SELECT spare1 FROM MineSubjectiveQuestionEntity where userId= ? AND onlineLiveId = ? AND questionId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (onlineLiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, onlineLiveId);
    }
    _argIndex = 3;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Returns spare1 of the first match, or null. Null comes back both when no row matches and
      // when the column itself is NULL, so callers cannot tell the two cases apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
