/*
 * Carries out MineObjectQuestionDao on a RoomDatabase by binding arguments into fixed SQL. The
 * insert adapter and the update and delete statements are built once in the constructor and
 * reused; each write runs in its own transaction that is ended in finally, so a failure rolls it
 * back. Update and delete borrow their shared statement with acquire and hand it back with release
 * after the transaction ends. The read borrows a pooled RoomSQLiteQuery, takes the first row's
 * column, then closes the cursor and releases the query. A null argument is bound as SQL NULL, and
 * since "= NULL" never matches, a null key makes update, delete and read touch no row.
 */
package com.pelrolio.minecomponent.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MineObjectQuestionDao_Impl implements MineObjectQuestionDao {
  /**
   * Database on which every method opens transactions and runs queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes every field of a bean in the column order of its INSERT statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMineObjectQuestionBean;

  /**
   * A SharedSQLiteStatement compiles its SQL once and reuses the compiled statement when it is not
   * already in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserAnswer;

  public MineObjectQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMineObjectQuestionBean = new EntityInsertionAdapter<MineObjectQuestionBean>(__db) {
      @Override
      public String createQuery() {
        // The table's primary key is onlineLiveId plus volumeId, so inserting a second bean with
        // the same pair replaces the old row, even when its userId differs.
        return "INSERT OR REPLACE INTO `MineObjectQuestionBean`(`onlineLiveId`,`volumeId`,`userId`,`userAnswer`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MineObjectQuestionBean value) {
        // Bind positions follow the column list: 1 onlineLiveId, 2 volumeId, 3 userId, 4
        // userAnswer.
        if (value.getOnlineLiveId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOnlineLiveId());
        }
        if (value.getVolumeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVolumeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getUserAnswer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserAnswer());
        }
      }
    };
    this.__preparedStmtOfUpdateUserAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is 1 userAnswer, 2 userId, 3 onlineLiveId, 4 volumeId, and the binding
        // below must keep it.
        final String _query = "UPDATE OR ABORT MineObjectQuestionBean SET userAnswer = ? WHERE userId= ? AND onlineLiveId = ? AND volumeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MineObjectQuestionBean WHERE userId= ? AND onlineLiveId = ? AND volumeId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertQuestion(MineObjectQuestionBean beans) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMineObjectQuestionBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserAnswer(String userId, String onlineLiveId, String volumeId,
      String userAnswer) {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is returned to the shared slot even on failure.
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
      if (volumeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, volumeId);
      }
      // The count of changed rows is dropped, so an update or delete that matches nothing fails
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserAnswer.release(_stmt);
    }
  }

  @Override
  public void deleteUserAnswer(String userId, String onlineLiveId, String volumeId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserAnswer.acquire();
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
      _argIndex = 3;
      if (volumeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, volumeId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserAnswer.release(_stmt);
    }
  }

  @Override
  public String getUserAnswer(String userId, String onlineLiveId, String volumeId) {
    final String _sql = "SELECT userAnswer FROM MineObjectQuestionBean where userId= ? AND onlineLiveId = ? AND volumeId = ?";
    // The 3 sizes the pooled query's argument slots to match the three placeholders bound below.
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
    if (volumeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, volumeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      String _result;
      // With no matching row the result is null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, so the pooled query is not
      // reused while a cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }
}
