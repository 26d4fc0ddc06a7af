/*
 * Implements PracticeObjectiveDao with Room for the practice_objective_question table, turning
 * PracticeObjectiveQuestionEntity objects into SQL rows and back. Writes go through three adapters
 * that the constructor builds once: insert-or-replace, delete by id, and update by id. Each
 * adapter binds values from the entity's getters in a fixed column order and runs inside a
 * transaction on the shared RoomDatabase. Reads acquire a pooled RoomSQLiteQuery, bind their
 * arguments, look up every column index by name once, and then copy each cursor row into a new
 * entity through its setters. Each read closes its cursor and releases its query in a finally
 * block, and each write commits only if its database call returns without throwing.
 */
package com.pelrolio.app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import question.PracticeObjectiveQuestionEntity;

public final class PracticeObjectiveDao_Impl extends PracticeObjectiveDao {
  /**
   * Database that all three adapters and every query share. Its beginTransaction and
   * endTransaction calls bracket each write method.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert call. It binds the 18 columns of one entity for each
   * row written.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPracticeObjectiveQuestionEntity;

  /**
   * Removes the row whose id equals the entity's id. Only getId is read, so the entity's other
   * fields play no part in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPracticeObjectiveQuestionEntity;

  /**
   * Rewrites all 18 columns of the row whose id equals the entity's id, which is bound as the 19th
   * parameter.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPracticeObjectiveQuestionEntity;

  /**
   * Each adapter supplies its SQL through createQuery and its parameters through bind, and all of
   * them are tied to the same database passed in here.
   */
  public PracticeObjectiveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeObjectiveQuestionEntity = new EntityInsertionAdapter<PracticeObjectiveQuestionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an entity whose key already exists overwrite the old row instead of
        // raising a conflict. Inserting twice with the same id therefore leaves one row holding
        // the second call's values. The order of this column list fixes the bind indexes below: id
        // is 1, sort is 7 and stuffId is 18.
        return "INSERT OR REPLACE INTO `practice_objective_question`(`id`,`optionDZhiShiDianId`,`optionC`,`optionD`,`optionA`,`optionB`,`sort`,`type`,`ly`,`content`,`difficulty`,`questionResolution`,`optionAZhiShiDianId`,`optionBZhiShiDianId`,`optionCZhiShiDianId`,`correctAnswer`,`stuff`,`stuffId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeObjectiveQuestionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOptionDZhiShiDianId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOptionDZhiShiDianId());
        }
        if (value.getOptionC() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptionC());
        }
        if (value.getOptionD() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOptionD());
        }
        if (value.getOptionA() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOptionA());
        }
        if (value.getOptionB() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptionB());
        }
        // sort is the only column bound with bindLong and with no null branch, so it is always
        // written as an integer. Moving it away from index 7 would require changing the SQL column
        // list to match.
        stmt.bindLong(7, value.getSort());
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getLy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLy());
        }
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getDifficulty() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDifficulty());
        }
        if (value.getQuestionResolution() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQuestionResolution());
        }
        if (value.getOptionAZhiShiDianId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOptionAZhiShiDianId());
        }
        if (value.getOptionBZhiShiDianId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOptionBZhiShiDianId());
        }
        if (value.getOptionCZhiShiDianId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOptionCZhiShiDianId());
        }
        if (value.getCorrectAnswer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCorrectAnswer());
        }
        if (value.getStuff() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStuff());
        }
        if (value.getStuffId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStuffId());
        }
      }
    };
    this.__deletionAdapterOfPracticeObjectiveQuestionEntity = new EntityDeletionOrUpdateAdapter<PracticeObjectiveQuestionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `practice_objective_question` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeObjectiveQuestionEntity value) {
        // A null id binds NULL, and = NULL matches no row, so such an entity deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPracticeObjectiveQuestionEntity = new EntityDeletionOrUpdateAdapter<PracticeObjectiveQuestionEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity's id appears in both SET and WHERE with the same value, so an update cannot
        // move a row to a new id. It only rewrites the row that already holds that id, and an
        // entity whose id matches no row changes nothing. OR ABORT makes a constraint violation
        // throw, which leaves the surrounding transaction uncommitted.
        return "UPDATE OR ABORT `practice_objective_question` SET `id` = ?,`optionDZhiShiDianId` = ?,`optionC` = ?,`optionD` = ?,`optionA` = ?,`optionB` = ?,`sort` = ?,`type` = ?,`ly` = ?,`content` = ?,`difficulty` = ?,`questionResolution` = ?,`optionAZhiShiDianId` = ?,`optionBZhiShiDianId` = ?,`optionCZhiShiDianId` = ?,`correctAnswer` = ?,`stuff` = ?,`stuffId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeObjectiveQuestionEntity value) {
        // Indexes 1 to 18 follow the same order as the insert binding and must stay in step with
        // the SET list above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOptionDZhiShiDianId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOptionDZhiShiDianId());
        }
        if (value.getOptionC() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptionC());
        }
        if (value.getOptionD() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOptionD());
        }
        if (value.getOptionA() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOptionA());
        }
        if (value.getOptionB() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptionB());
        }
        stmt.bindLong(7, value.getSort());
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getLy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLy());
        }
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getDifficulty() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDifficulty());
        }
        if (value.getQuestionResolution() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQuestionResolution());
        }
        if (value.getOptionAZhiShiDianId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOptionAZhiShiDianId());
        }
        if (value.getOptionBZhiShiDianId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOptionBZhiShiDianId());
        }
        if (value.getOptionCZhiShiDianId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOptionCZhiShiDianId());
        }
        if (value.getCorrectAnswer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCorrectAnswer());
        }
        if (value.getStuff() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStuff());
        }
        if (value.getStuffId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStuffId());
        }
        // Index 19 is the WHERE placeholder. It reuses the same id that is bound at index 1.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
  }

  /**
   * Inserts all entities in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the whole batch. An empty array commits nothing, and a
   * null array fails before any row is written.
   */
  @Override
  public void insertSearches(PracticeObjectiveQuestionEntity... practiceObjectiveQuestionEntities) {
    // Opened before the adapter runs so that every row in the batch commits together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPracticeObjectiveQuestionEntity.insert(practiceObjectiveQuestionEntities);
      // Must come after the adapter call and before endTransaction. Without it, endTransaction
      // discards the writes.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure so the transaction is always closed. It commits only when the
      // transaction was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Deletes by each entity's id inside one transaction. Entities with no matching row are skipped
   * without error, and the affected-row count from handleMultiple is discarded, so callers cannot
   * tell how many rows were removed.
   */
  @Override
  public void deleteCommodity(PracticeObjectiveQuestionEntity... practiceObjectiveQuestionEntities) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPracticeObjectiveQuestionEntity.handleMultiple(practiceObjectiveQuestionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity's row in one transaction. If any update aborts on a constraint, earlier
   * updates in the same call are rolled back as well.
   */
  @Override
  public void updatePracticeObjectiveQuestionEntity(
      PracticeObjectiveQuestionEntity... practiceObjectiveQuestionEntities) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPracticeObjectiveQuestionEntity.handleMultiple(practiceObjectiveQuestionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches id exactly. Returns null when nothing matches, including when id is null, since
   * = NULL is never true.
   */
  @Override
  public PracticeObjectiveQuestionEntity getPracticeQuestion(String id) {
    final String _sql = "SELECT * FROM practice_objective_question WHERE id = ?";
    // The query is taken from Room's pool with one argument slot and has to be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs the bound statement and returns a cursor positioned before the first row.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before any row is read. A missing column throws
      // IllegalArgumentException here rather than yielding -1.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOptionDZhiShiDianId = _cursor.getColumnIndexOrThrow("optionDZhiShiDianId");
      final int _cursorIndexOfOptionC = _cursor.getColumnIndexOrThrow("optionC");
      final int _cursorIndexOfOptionD = _cursor.getColumnIndexOrThrow("optionD");
      final int _cursorIndexOfOptionA = _cursor.getColumnIndexOrThrow("optionA");
      final int _cursorIndexOfOptionB = _cursor.getColumnIndexOrThrow("optionB");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLy = _cursor.getColumnIndexOrThrow("ly");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfQuestionResolution = _cursor.getColumnIndexOrThrow("questionResolution");
      final int _cursorIndexOfOptionAZhiShiDianId = _cursor.getColumnIndexOrThrow("optionAZhiShiDianId");
      final int _cursorIndexOfOptionBZhiShiDianId = _cursor.getColumnIndexOrThrow("optionBZhiShiDianId");
      final int _cursorIndexOfOptionCZhiShiDianId = _cursor.getColumnIndexOrThrow("optionCZhiShiDianId");
      final int _cursorIndexOfCorrectAnswer = _cursor.getColumnIndexOrThrow("correctAnswer");
      final int _cursorIndexOfStuff = _cursor.getColumnIndexOrThrow("stuff");
      final int _cursorIndexOfStuffId = _cursor.getColumnIndexOrThrow("stuffId");
      // Declared final and assigned in both branches, so the method returns either a filled entity
      // or null.
      final PracticeObjectiveQuestionEntity _result;
      // Only the first row is read. If several rows shared an id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new PracticeObjectiveQuestionEntity();
        final String _tmpId;
        // getString yields null for NULL cells, so null fields written by the insert come back as
        // null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpOptionDZhiShiDianId;
        _tmpOptionDZhiShiDianId = _cursor.getString(_cursorIndexOfOptionDZhiShiDianId);
        _result.setOptionDZhiShiDianId(_tmpOptionDZhiShiDianId);
        final String _tmpOptionC;
        _tmpOptionC = _cursor.getString(_cursorIndexOfOptionC);
        _result.setOptionC(_tmpOptionC);
        final String _tmpOptionD;
        _tmpOptionD = _cursor.getString(_cursorIndexOfOptionD);
        _result.setOptionD(_tmpOptionD);
        final String _tmpOptionA;
        _tmpOptionA = _cursor.getString(_cursorIndexOfOptionA);
        _result.setOptionA(_tmpOptionA);
        final String _tmpOptionB;
        _tmpOptionB = _cursor.getString(_cursorIndexOfOptionB);
        _result.setOptionB(_tmpOptionB);
        final int _tmpSort;
        // getInt returns 0 for a NULL cell, so a missing sort is read back as 0.
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpLy;
        _tmpLy = _cursor.getString(_cursorIndexOfLy);
        _result.setLy(_tmpLy);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpDifficulty;
        _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
        _result.setDifficulty(_tmpDifficulty);
        final String _tmpQuestionResolution;
        _tmpQuestionResolution = _cursor.getString(_cursorIndexOfQuestionResolution);
        _result.setQuestionResolution(_tmpQuestionResolution);
        final String _tmpOptionAZhiShiDianId;
        _tmpOptionAZhiShiDianId = _cursor.getString(_cursorIndexOfOptionAZhiShiDianId);
        _result.setOptionAZhiShiDianId(_tmpOptionAZhiShiDianId);
        final String _tmpOptionBZhiShiDianId;
        _tmpOptionBZhiShiDianId = _cursor.getString(_cursorIndexOfOptionBZhiShiDianId);
        _result.setOptionBZhiShiDianId(_tmpOptionBZhiShiDianId);
        final String _tmpOptionCZhiShiDianId;
        _tmpOptionCZhiShiDianId = _cursor.getString(_cursorIndexOfOptionCZhiShiDianId);
        _result.setOptionCZhiShiDianId(_tmpOptionCZhiShiDianId);
        final String _tmpCorrectAnswer;
        _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
        _result.setCorrectAnswer(_tmpCorrectAnswer);
        final String _tmpStuff;
        _tmpStuff = _cursor.getString(_cursorIndexOfStuff);
        _result.setStuff(_tmpStuff);
        final String _tmpStuffId;
        _tmpStuffId = _cursor.getString(_cursorIndexOfStuffId);
        _result.setStuffId(_tmpStuffId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run even when mapping throws. The cursor is closed before the query goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole table once, at call time, into a plain list, and does not re-run when rows
   * change. An empty table gives an empty list, never null. With no ORDER BY, row order is
   * whatever SQLite returns.
   */
  @Override
  public List<PracticeObjectiveQuestionEntity> getPracticeQuestionListLive() {
    final String _sql = "SELECT * FROM practice_objective_question";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOptionDZhiShiDianId = _cursor.getColumnIndexOrThrow("optionDZhiShiDianId");
      final int _cursorIndexOfOptionC = _cursor.getColumnIndexOrThrow("optionC");
      final int _cursorIndexOfOptionD = _cursor.getColumnIndexOrThrow("optionD");
      final int _cursorIndexOfOptionA = _cursor.getColumnIndexOrThrow("optionA");
      final int _cursorIndexOfOptionB = _cursor.getColumnIndexOrThrow("optionB");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLy = _cursor.getColumnIndexOrThrow("ly");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfQuestionResolution = _cursor.getColumnIndexOrThrow("questionResolution");
      final int _cursorIndexOfOptionAZhiShiDianId = _cursor.getColumnIndexOrThrow("optionAZhiShiDianId");
      final int _cursorIndexOfOptionBZhiShiDianId = _cursor.getColumnIndexOrThrow("optionBZhiShiDianId");
      final int _cursorIndexOfOptionCZhiShiDianId = _cursor.getColumnIndexOrThrow("optionCZhiShiDianId");
      final int _cursorIndexOfCorrectAnswer = _cursor.getColumnIndexOrThrow("correctAnswer");
      final int _cursorIndexOfStuff = _cursor.getColumnIndexOrThrow("stuff");
      final int _cursorIndexOfStuffId = _cursor.getColumnIndexOrThrow("stuffId");
      // Sized to the row count so the list does not need to grow while it is filled.
      final List<PracticeObjectiveQuestionEntity> _result = new ArrayList<PracticeObjectiveQuestionEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final PracticeObjectiveQuestionEntity _item;
        _item = new PracticeObjectiveQuestionEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOptionDZhiShiDianId;
        _tmpOptionDZhiShiDianId = _cursor.getString(_cursorIndexOfOptionDZhiShiDianId);
        _item.setOptionDZhiShiDianId(_tmpOptionDZhiShiDianId);
        final String _tmpOptionC;
        _tmpOptionC = _cursor.getString(_cursorIndexOfOptionC);
        _item.setOptionC(_tmpOptionC);
        final String _tmpOptionD;
        _tmpOptionD = _cursor.getString(_cursorIndexOfOptionD);
        _item.setOptionD(_tmpOptionD);
        final String _tmpOptionA;
        _tmpOptionA = _cursor.getString(_cursorIndexOfOptionA);
        _item.setOptionA(_tmpOptionA);
        final String _tmpOptionB;
        _tmpOptionB = _cursor.getString(_cursorIndexOfOptionB);
        _item.setOptionB(_tmpOptionB);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpLy;
        _tmpLy = _cursor.getString(_cursorIndexOfLy);
        _item.setLy(_tmpLy);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpDifficulty;
        _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
        _item.setDifficulty(_tmpDifficulty);
        final String _tmpQuestionResolution;
        _tmpQuestionResolution = _cursor.getString(_cursorIndexOfQuestionResolution);
        _item.setQuestionResolution(_tmpQuestionResolution);
        final String _tmpOptionAZhiShiDianId;
        _tmpOptionAZhiShiDianId = _cursor.getString(_cursorIndexOfOptionAZhiShiDianId);
        _item.setOptionAZhiShiDianId(_tmpOptionAZhiShiDianId);
        final String _tmpOptionBZhiShiDianId;
        _tmpOptionBZhiShiDianId = _cursor.getString(_cursorIndexOfOptionBZhiShiDianId);
        _item.setOptionBZhiShiDianId(_tmpOptionBZhiShiDianId);
        final String _tmpOptionCZhiShiDianId;
        _tmpOptionCZhiShiDianId = _cursor.getString(_cursorIndexOfOptionCZhiShiDianId);
        _item.setOptionCZhiShiDianId(_tmpOptionCZhiShiDianId);
        final String _tmpCorrectAnswer;
        _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
        _item.setCorrectAnswer(_tmpCorrectAnswer);
        final String _tmpStuff;
        _tmpStuff = _cursor.getString(_cursorIndexOfStuff);
        _item.setStuff(_tmpStuff);
        final String _tmpStuffId;
        _tmpStuffId = _cursor.getString(_cursorIndexOfStuffId);
        _item.setStuffId(_tmpStuffId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds IN (?,?,...) with one placeholder per array element, binds them in array order and
   * returns every matching row. For ids = {"a","b","a"} the SQL gets three placeholders, yet each
   * matching row appears only once, and results do not follow the order of ids. A null array
   * throws at ids.length. An empty array produces IN (), which SQLite accepts and which matches
   * nothing. A very large array can exceed SQLite's limit on bound parameters.
   */
  @Override
  public List<PracticeObjectiveQuestionEntity> getPracticeByIds(String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM practice_objective_question WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // acquire sizes the query's argument slots from this value, so it must equal the number of
    // placeholders appended above.
    final int _argCount = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which matches no row but still takes up a slot.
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
      final int _cursorIndexOfOptionDZhiShiDianId = _cursor.getColumnIndexOrThrow("optionDZhiShiDianId");
      final int _cursorIndexOfOptionC = _cursor.getColumnIndexOrThrow("optionC");
      final int _cursorIndexOfOptionD = _cursor.getColumnIndexOrThrow("optionD");
      final int _cursorIndexOfOptionA = _cursor.getColumnIndexOrThrow("optionA");
      final int _cursorIndexOfOptionB = _cursor.getColumnIndexOrThrow("optionB");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLy = _cursor.getColumnIndexOrThrow("ly");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfQuestionResolution = _cursor.getColumnIndexOrThrow("questionResolution");
      final int _cursorIndexOfOptionAZhiShiDianId = _cursor.getColumnIndexOrThrow("optionAZhiShiDianId");
      final int _cursorIndexOfOptionBZhiShiDianId = _cursor.getColumnIndexOrThrow("optionBZhiShiDianId");
      final int _cursorIndexOfOptionCZhiShiDianId = _cursor.getColumnIndexOrThrow("optionCZhiShiDianId");
      final int _cursorIndexOfCorrectAnswer = _cursor.getColumnIndexOrThrow("correctAnswer");
      final int _cursorIndexOfStuff = _cursor.getColumnIndexOrThrow("stuff");
      final int _cursorIndexOfStuffId = _cursor.getColumnIndexOrThrow("stuffId");
      final List<PracticeObjectiveQuestionEntity> _result = new ArrayList<PracticeObjectiveQuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeObjectiveQuestionEntity _item_1;
        _item_1 = new PracticeObjectiveQuestionEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpOptionDZhiShiDianId;
        _tmpOptionDZhiShiDianId = _cursor.getString(_cursorIndexOfOptionDZhiShiDianId);
        _item_1.setOptionDZhiShiDianId(_tmpOptionDZhiShiDianId);
        final String _tmpOptionC;
        _tmpOptionC = _cursor.getString(_cursorIndexOfOptionC);
        _item_1.setOptionC(_tmpOptionC);
        final String _tmpOptionD;
        _tmpOptionD = _cursor.getString(_cursorIndexOfOptionD);
        _item_1.setOptionD(_tmpOptionD);
        final String _tmpOptionA;
        _tmpOptionA = _cursor.getString(_cursorIndexOfOptionA);
        _item_1.setOptionA(_tmpOptionA);
        final String _tmpOptionB;
        _tmpOptionB = _cursor.getString(_cursorIndexOfOptionB);
        _item_1.setOptionB(_tmpOptionB);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item_1.setSort(_tmpSort);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpLy;
        _tmpLy = _cursor.getString(_cursorIndexOfLy);
        _item_1.setLy(_tmpLy);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item_1.setContent(_tmpContent);
        final String _tmpDifficulty;
        _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
        _item_1.setDifficulty(_tmpDifficulty);
        final String _tmpQuestionResolution;
        _tmpQuestionResolution = _cursor.getString(_cursorIndexOfQuestionResolution);
        _item_1.setQuestionResolution(_tmpQuestionResolution);
        final String _tmpOptionAZhiShiDianId;
        _tmpOptionAZhiShiDianId = _cursor.getString(_cursorIndexOfOptionAZhiShiDianId);
        _item_1.setOptionAZhiShiDianId(_tmpOptionAZhiShiDianId);
        final String _tmpOptionBZhiShiDianId;
        _tmpOptionBZhiShiDianId = _cursor.getString(_cursorIndexOfOptionBZhiShiDianId);
        _item_1.setOptionBZhiShiDianId(_tmpOptionBZhiShiDianId);
        final String _tmpOptionCZhiShiDianId;
        _tmpOptionCZhiShiDianId = _cursor.getString(_cursorIndexOfOptionCZhiShiDianId);
        _item_1.setOptionCZhiShiDianId(_tmpOptionCZhiShiDianId);
        final String _tmpCorrectAnswer;
        _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
        _item_1.setCorrectAnswer(_tmpCorrectAnswer);
        final String _tmpStuff;
        _tmpStuff = _cursor.getString(_cursorIndexOfStuff);
        _item_1.setStuff(_tmpStuff);
        final String _tmpStuffId;
        _tmpStuffId = _cursor.getString(_cursorIndexOfStuffId);
        _item_1.setStuffId(_tmpStuffId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose id is in the array. Placeholder building, null elements and empty
   * arrays behave the same way as in getPracticeByIds. The statement is compiled and bound before
   * the transaction starts, only executeUpdateDelete runs inside it, and the row count it returns
   * is discarded.
   */
  @Override
  public void deleteByIds(String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM practice_objective_question WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the SQL text depends on ids.length, which the fixed SQL of the
    // shared adapters cannot express.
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
    __db.beginTransaction();
    try {
      // If this throws, the transaction ends unmarked and no rows are removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
