/*
 * Implements both ActionInfoDao calls over actioninfo_table. Inserts go through one prepared
 * INSERT OR REPLACE adapter inside a transaction. Lookups bind the id into a pooled query, map the
 * first cursor row to an entity, and release both cursor and statement.
 */
package com.pelrolio.app.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;


/**
 * Room implementation of ActionInfoDao over actioninfo_table, written in the form of the generated DAOs beside it.
 */
@SuppressWarnings("unchecked")
public final class ActionInfoDao_Impl extends ActionInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfActionInfoEntity;

  public ActionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionInfoEntity = new EntityInsertionAdapter<ActionInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a second insert with an existing id overwrites isBrowse and isZan
        // instead of failing.
        return "INSERT OR REPLACE INTO `actioninfo_table` (`id`,`isBrowse`,`isZan`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActionInfoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Booleans are stored as 1 or 0, and getActionInfoEntity reads any non-zero value back as
        // true.
        stmt.bindLong(2, value.isBrowse() ? 1 : 0);
        stmt.bindLong(3, value.isZan() ? 1 : 0);
      }
    };
  }

  @Override
  public void insertExperiences(ActionInfoEntity... actionInfoEntities) {
    // One transaction covers the whole array, so either every entity is written or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfActionInfoEntity.insert(actionInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ActionInfoEntity getActionInfoEntity(String id) {
    final String _sql = "SELECT * FROM actioninfo_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL matches no row, so the result is null.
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
        final ActionInfoEntity _result;
        if(_cursor.moveToFirst()) {
        _result = new ActionInfoEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setBrowse(_cursor.getInt(_cursorIndexOfIsBrowse) != 0);
        _result.setZan(_cursor.getInt(_cursorIndexOfIsZan) != 0);
        } else {
          _result = null;
        }
        return _result;
    } finally {
      // Released in finally so the pooled statement goes back to Room's pool even if reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
